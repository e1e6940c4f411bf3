/*
 * Dagger factory for the TicketsApiService built by the module from a Retrofit. The factory holds
 * just the module and the Retrofit provider, so each get() asks the provider and calls
 * providesTicketsApiService anew.
 */
package com.fensanix.core.data.di;

import com.fensanix.api.features.ticketing.tickets.TicketsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class CoreDataModule_ProvidesTicketsApiServiceFactory implements Factory<TicketsApiService> {
  private final CoreDataModule module;

  private final Provider<Retrofit> retrofitProvider;

  private CoreDataModule_ProvidesTicketsApiServiceFactory(CoreDataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TicketsApiService get() {
    return providesTicketsApiService(module, retrofitProvider.get());
  }

  public static CoreDataModule_ProvidesTicketsApiServiceFactory create(CoreDataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CoreDataModule_ProvidesTicketsApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Direct form for a caller with its own Retrofit; checkNotNullFromProvides throws if the module
   * gives back null.
   */
  public static TicketsApiService providesTicketsApiService(CoreDataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesTicketsApiService(retrofit));
  }
}
