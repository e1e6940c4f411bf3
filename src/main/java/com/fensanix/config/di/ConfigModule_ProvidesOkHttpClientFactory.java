/*
 * Turns a bound OkHttpClient.Builder into the client through the module's providesOkHttpClient.
 * Each get takes a builder from its provider and passes it on, and no client is kept here, so
 * sharing one client relies on the binding's scoping.
 */
package com.fensanix.config.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ConfigModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ConfigModule module;

  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private ConfigModule_ProvidesOkHttpClientFactory(ConfigModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider) {
    this.module = module;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
  }

  @Override
  public OkHttpClient get() {
    // The builder is obtained before the module is called, so any failure in making it surfaces
    // from this get.
    return providesOkHttpClient(module, okHttpClientBuilderProvider.get());
  }

  public static ConfigModule_ProvidesOkHttpClientFactory create(ConfigModule module,
      Provider<OkHttpClient.Builder> okHttpClientBuilderProvider) {
    return new ConfigModule_ProvidesOkHttpClientFactory(module, okHttpClientBuilderProvider);
  }

  public static OkHttpClient providesOkHttpClient(ConfigModule instance,
      OkHttpClient.Builder okHttpClientBuilder) {
    // A null client from the module fails with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClient(okHttpClientBuilder));
  }
}
