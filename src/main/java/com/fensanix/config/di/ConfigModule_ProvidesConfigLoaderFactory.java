/*
 * Supplies the ConfigLoader, the store a ConfigRepository reads at construction and saves each
 * fetched config to. It calls the module's providesConfigLoader on every get.
 */
package com.fensanix.config.di;

import com.fensanix.config.api.ConfigLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvidesConfigLoaderFactory implements Factory<ConfigLoader> {
  private final ConfigModule module;

  private ConfigModule_ProvidesConfigLoaderFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public ConfigLoader get() {
    return providesConfigLoader(module);
  }

  public static ConfigModule_ProvidesConfigLoaderFactory create(ConfigModule module) {
    return new ConfigModule_ProvidesConfigLoaderFactory(module);
  }

  public static ConfigLoader providesConfigLoader(ConfigModule instance) {
    // A null loader fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesConfigLoader());
  }
}
