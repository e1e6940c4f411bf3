/*
 * Builds the Retrofit instance from three bound parts: a base URL string, an OkHttpClient and a
 * Retrofit.Builder. Each is taken from its provider on every get and passed to the module's
 * providesRetrofit. How they are combined is the module's choice; this class only gathers them and
 * checks the result is not null.
 */
package com.fensanix.config.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ConfigModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final ConfigModule module;

  private final Provider<String> urlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private ConfigModule_ProvidesRetrofitFactory(ConfigModule module, Provider<String> urlProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates the arguments left to right: URL, then client, then builder, so a failing
    // provider stops the later ones from being asked.
    return providesRetrofit(module, urlProvider.get(), okHttpClientProvider.get(), retrofitBuilderProvider.get());
  }

  public static ConfigModule_ProvidesRetrofitFactory create(ConfigModule module,
      Provider<String> urlProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new ConfigModule_ProvidesRetrofitFactory(module, urlProvider, okHttpClientProvider, retrofitBuilderProvider);
  }

  public static Retrofit providesRetrofit(ConfigModule instance, String url,
      OkHttpClient okHttpClient, Retrofit.Builder retrofitBuilder) {
    // A null Retrofit from the module fails with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofit(url, okHttpClient, retrofitBuilder));
  }
}
