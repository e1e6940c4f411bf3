/*
 * Supplies the JSON:API Retrofit builder from the module, which starts one with the JSON converter
 * and the ApiResponse call adapter.
 */
package com.fensanix.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesJsonApiRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final ApiModule module;

  private ApiModule_ProvidesJsonApiRetrofitBuilderFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    // The module makes a new builder on each call, so each get returns a different builder unless
    // the caller caches it.
    return providesJsonApiRetrofitBuilder(module);
  }

  public static ApiModule_ProvidesJsonApiRetrofitBuilderFactory create(ApiModule module) {
    return new ApiModule_ProvidesJsonApiRetrofitBuilderFactory(module);
  }

  public static Retrofit.Builder providesJsonApiRetrofitBuilder(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesJsonApiRetrofitBuilder());
  }
}
