/*
 * A Dagger factory that builds the bike-share API service from the module's provides method. It
 * keeps the module and a Retrofit provider. Each get reads a Retrofit instance and passes it to
 * the module.
 */
package com.fensanix.features.explore.di;

import com.fensanix.api.features.network.vehicles.BikeShareApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ExploreModule_ProvidesBikeShareApiServiceFactory implements Factory<BikeShareApiService> {
  private final ExploreModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ExploreModule_ProvidesBikeShareApiServiceFactory(ExploreModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BikeShareApiService get() {
    return providesBikeShareApiService(module, retrofitProvider.get());
  }

  public static ExploreModule_ProvidesBikeShareApiServiceFactory create(ExploreModule module, Provider<Retrofit> retrofitProvider) {
    return new ExploreModule_ProvidesBikeShareApiServiceFactory(module, retrofitProvider);
  }

  public static BikeShareApiService providesBikeShareApiService(ExploreModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing service
    // fails at injection rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.providesBikeShareApiService(retrofit));
  }
}
