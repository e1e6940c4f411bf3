/*
 * Supplies a StopsApiService from MooseModule's providesStopsApiService, which takes a Retrofit
 * instance. The factory keeps the module and a Retrofit provider, and each get() reads the
 * provider and calls the module method again.
 */
package com.fensanix.moose.di;

import com.fensanix.api.features.network.stops.StopsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MooseModule_ProvidesStopsApiServiceFactory implements Factory<StopsApiService> {
  private final MooseModule module;

  private final Provider<Retrofit> retrofitProvider;

  private MooseModule_ProvidesStopsApiServiceFactory(MooseModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StopsApiService get() {
    return providesStopsApiService(module, retrofitProvider.get());
  }

  public static MooseModule_ProvidesStopsApiServiceFactory create(MooseModule module, Provider<Retrofit> retrofitProvider) {
    return new MooseModule_ProvidesStopsApiServiceFactory(module, retrofitProvider);
  }

  public static StopsApiService providesStopsApiService(MooseModule instance, Retrofit retrofit) {
    // A null service from the module causes an exception here rather than a null result.
    return Preconditions.checkNotNullFromProvides(instance.providesStopsApiService(retrofit));
  }
}
