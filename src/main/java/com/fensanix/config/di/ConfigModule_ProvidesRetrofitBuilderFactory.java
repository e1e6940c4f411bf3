/*
 * Supplies a Retrofit.Builder from the module's providesRetrofitBuilder. It needs no other
 * bindings and asks the module again on every get.
 */
package com.fensanix.config.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ConfigModule_ProvidesRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final ConfigModule module;

  private ConfigModule_ProvidesRetrofitBuilderFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    return providesRetrofitBuilder(module);
  }

  public static ConfigModule_ProvidesRetrofitBuilderFactory create(ConfigModule module) {
    return new ConfigModule_ProvidesRetrofitBuilderFactory(module);
  }

  public static Retrofit.Builder providesRetrofitBuilder(ConfigModule instance) {
    // A null builder fails here with a NullPointerException. The builder is mutable, so settings
    // applied to it stay on it.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitBuilder());
  }
}
