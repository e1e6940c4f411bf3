/*
 * Supplies the SubscriptionsApiService that PuffinModule builds from a Retrofit instance, which is
 * taken from its provider only when get() is called.
 */
package com.fensanix.puffin.di;

import com.fensanix.api.features.ticketing.subscriptions.SubscriptionsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class PuffinModule_ProvidesSubscriptionsApiServiceFactory implements Factory<SubscriptionsApiService> {
  private final PuffinModule module;

  /**
   * Read only inside get(), so no Retrofit instance is resolved when the factory is created.
   */
  private final Provider<Retrofit> retrofitProvider;

  private PuffinModule_ProvidesSubscriptionsApiServiceFactory(PuffinModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubscriptionsApiService get() {
    return providesSubscriptionsApiService(module, retrofitProvider.get());
  }

  public static PuffinModule_ProvidesSubscriptionsApiServiceFactory create(PuffinModule module, Provider<Retrofit> retrofitProvider) {
    return new PuffinModule_ProvidesSubscriptionsApiServiceFactory(module, retrofitProvider);
  }

  public static SubscriptionsApiService providesSubscriptionsApiService(PuffinModule instance, Retrofit retrofit) {
    // A null from PuffinModule.providesSubscriptionsApiService raises an exception here instead of
    // reaching the code that asked for the service.
    return Preconditions.checkNotNullFromProvides(instance.providesSubscriptionsApiService(retrofit));
  }
}
