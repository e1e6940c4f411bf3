/*
 * Builds the ConfigApiService for injection. Each get takes a Retrofit from its provider and
 * passes it to the module's providesConfigApiService, and no service is cached between calls.
 */
package com.fensanix.config.di;

import com.fensanix.config.api.ConfigApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ConfigModule_ProvidesConfigApiServiceFactory implements Factory<ConfigApiService> {
  private final ConfigModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ConfigModule_ProvidesConfigApiServiceFactory(ConfigModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigApiService get() {
    // The Retrofit is requested before the module runs, so a failure in building it surfaces from
    // this get.
    return providesConfigApiService(module, retrofitProvider.get());
  }

  public static ConfigModule_ProvidesConfigApiServiceFactory create(ConfigModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ConfigModule_ProvidesConfigApiServiceFactory(module, retrofitProvider);
  }

  public static ConfigApiService providesConfigApiService(ConfigModule instance,
      Retrofit retrofit) {
    // A null service from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesConfigApiService(retrofit));
  }
}
