/*
 * Builds the JSON:API OkHttpClient. Each get asks the builder provider for an OkHttpClient.Builder
 * and passes it to the module's providesJsonApiOkHttpClient, which builds a client and adds the
 * vnd.api+json Accept header. Caching, if any, comes from how the providers are wrapped.
 */
package com.fensanix.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidesJsonApiOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private ApiModule_ProvidesJsonApiOkHttpClientFactory(ApiModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesJsonApiOkHttpClient(module, builderProvider.get());
  }

  public static ApiModule_ProvidesJsonApiOkHttpClientFactory create(ApiModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new ApiModule_ProvidesJsonApiOkHttpClientFactory(module, builderProvider);
  }

  public static OkHttpClient providesJsonApiOkHttpClient(ApiModule instance,
      OkHttpClient.Builder builder) {
    // A null client from the module throws here instead of reaching Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.providesJsonApiOkHttpClient(builder));
  }
}
