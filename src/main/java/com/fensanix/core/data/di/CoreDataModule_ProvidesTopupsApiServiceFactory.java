/*
 * Dagger factory for the TopupsApiService the module derives from a Retrofit. Every get() fetches
 * the Retrofit through its provider and calls providesTopupsApiService, as the factory keeps no
 * service between calls.
 */
package com.fensanix.core.data.di;

import com.fensanix.api.features.ticketing.tickets.TopupsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class CoreDataModule_ProvidesTopupsApiServiceFactory implements Factory<TopupsApiService> {
  private final CoreDataModule module;

  private final Provider<Retrofit> retrofitProvider;

  private CoreDataModule_ProvidesTopupsApiServiceFactory(CoreDataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TopupsApiService get() {
    return providesTopupsApiService(module, retrofitProvider.get());
  }

  public static CoreDataModule_ProvidesTopupsApiServiceFactory create(CoreDataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CoreDataModule_ProvidesTopupsApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Static path for callers holding a Retrofit; a null returned by the module raises an exception
   * instead of being injected.
   */
  public static TopupsApiService providesTopupsApiService(CoreDataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesTopupsApiService(retrofit));
  }
}
