/*
 * Supplies a VehiclesApiService that MooseModule's providesVehiclesApiService builds from a
 * Retrofit instance. Each get() reads the Retrofit provider and calls the module method again, so
 * the factory holds no service, only the module and that provider.
 */
package com.fensanix.moose.di;

import com.fensanix.api.features.network.vehicles.VehiclesApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MooseModule_ProvidesVehiclesApiServiceFactory implements Factory<VehiclesApiService> {
  private final MooseModule module;

  private final Provider<Retrofit> retrofitProvider;

  private MooseModule_ProvidesVehiclesApiServiceFactory(MooseModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VehiclesApiService get() {
    return providesVehiclesApiService(module, retrofitProvider.get());
  }

  public static MooseModule_ProvidesVehiclesApiServiceFactory create(MooseModule module, Provider<Retrofit> retrofitProvider) {
    return new MooseModule_ProvidesVehiclesApiServiceFactory(module, retrofitProvider);
  }

  public static VehiclesApiService providesVehiclesApiService(MooseModule instance, Retrofit retrofit) {
    // If the module returns null, checkNotNullFromProvides throws, so a null service is never
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.providesVehiclesApiService(retrofit));
  }
}
