/*
 * Turns a Retrofit instance into the operator API service. get pulls Retrofit from its provider,
 * and providesOperatorApiService on AppModule builds the service from it.
 */
package com.fensanix.di;

import com.fensanix.api.features.common.OperatorApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvidesOperatorApiServiceFactory implements Factory<OperatorApiService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  private AppModule_ProvidesOperatorApiServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OperatorApiService get() {
    // Retrofit is requested at each get, so the service is built on whatever instance the provider
    // returns; this class keeps neither.
    return providesOperatorApiService(module, retrofitProvider.get());
  }

  public static AppModule_ProvidesOperatorApiServiceFactory create(AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvidesOperatorApiServiceFactory(module, retrofitProvider);
  }

  public static OperatorApiService providesOperatorApiService(AppModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns no service, so
    // the repository built on top never sees null.
    return Preconditions.checkNotNullFromProvides(instance.providesOperatorApiService(retrofit));
  }
}
