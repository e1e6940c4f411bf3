/*
 * Supplies a ServicesApiService made by MooseModule's providesServicesApiService from a Retrofit
 * instance. get() pulls a Retrofit from its provider on every call and runs the module method
 * again; the only state is the module and that provider.
 */
package com.fensanix.moose.di;

import com.fensanix.api.features.network.services.ServicesApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MooseModule_ProvidesServicesApiServiceFactory implements Factory<ServicesApiService> {
  private final MooseModule module;

  private final Provider<Retrofit> retrofitProvider;

  private MooseModule_ProvidesServicesApiServiceFactory(MooseModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServicesApiService get() {
    return providesServicesApiService(module, retrofitProvider.get());
  }

  public static MooseModule_ProvidesServicesApiServiceFactory create(MooseModule module, Provider<Retrofit> retrofitProvider) {
    return new MooseModule_ProvidesServicesApiServiceFactory(module, retrofitProvider);
  }

  public static ServicesApiService providesServicesApiService(MooseModule instance, Retrofit retrofit) {
    // Throws through checkNotNullFromProvides when the module returns null instead of a service.
    return Preconditions.checkNotNullFromProvides(instance.providesServicesApiService(retrofit));
  }
}
