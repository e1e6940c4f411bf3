/*
 * Supplies the HAL Retrofit builder from the module, which starts one with the JSON converter and
 * the ApiResponse call adapter.
 */
package com.fensanix.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesHalApiRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final ApiModule module;

  private ApiModule_ProvidesHalApiRetrofitBuilderFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    // The module makes a new builder on each call, so each get returns a different builder unless
    // the caller caches it.
    return providesHalApiRetrofitBuilder(module);
  }

  public static ApiModule_ProvidesHalApiRetrofitBuilderFactory create(ApiModule module) {
    return new ApiModule_ProvidesHalApiRetrofitBuilderFactory(module);
  }

  public static Retrofit.Builder providesHalApiRetrofitBuilder(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesHalApiRetrofitBuilder());
  }
}
