/*
 * Assembles the HAL Retrofit from three providers: the base URL, the HAL client and the HAL
 * builder. On each get they are fetched in that order and handed to the static
 * providesHalApiRetrofit, where the module joins them with baseUrl, client and build, and a null
 * result throws.
 */
package com.fensanix.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesHalApiRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<String> urlProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  private ApiModule_ProvidesHalApiRetrofitFactory(ApiModule module, Provider<String> urlProvider,
      Provider<OkHttpClient> clientProvider, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    return providesHalApiRetrofit(module, urlProvider.get(), clientProvider.get(), builderProvider.get());
  }

  public static ApiModule_ProvidesHalApiRetrofitFactory create(ApiModule module,
      Provider<String> urlProvider, Provider<OkHttpClient> clientProvider,
      Provider<Retrofit.Builder> builderProvider) {
    return new ApiModule_ProvidesHalApiRetrofitFactory(module, urlProvider, clientProvider, builderProvider);
  }

  public static Retrofit providesHalApiRetrofit(ApiModule instance, String url, OkHttpClient client,
      Retrofit.Builder builder) {
    // Retrofit.Builder's baseUrl and client change the builder in place, so a builder shared
    // between calls keeps the last URL and client set on it.
    return Preconditions.checkNotNullFromProvides(instance.providesHalApiRetrofit(url, client, builder));
  }
}
