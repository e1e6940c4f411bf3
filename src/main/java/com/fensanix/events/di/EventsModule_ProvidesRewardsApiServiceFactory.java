/*
 * Makes the RewardsApiService by passing the Retrofit from its provider to
 * EventsModule.providesRewardsApiService. In this graph that Retrofit is the scoped HAL one, so
 * the first get() can build the whole client chain.
 */
package com.fensanix.events.di;

import com.fensanix.api.features.content.RewardsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class EventsModule_ProvidesRewardsApiServiceFactory implements Factory<RewardsApiService> {
  private final EventsModule module;

  private final Provider<Retrofit> retrofitProvider;

  private EventsModule_ProvidesRewardsApiServiceFactory(EventsModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RewardsApiService get() {
    return providesRewardsApiService(module, retrofitProvider.get());
  }

  public static EventsModule_ProvidesRewardsApiServiceFactory create(EventsModule module, Provider<Retrofit> retrofitProvider) {
    return new EventsModule_ProvidesRewardsApiServiceFactory(module, retrofitProvider);
  }

  /**
   * This is callable without a factory. A null returned by the module throws NullPointerException.
   */
  public static RewardsApiService providesRewardsApiService(EventsModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesRewardsApiService(retrofit));
  }
}
