/*
 * Supplies the config API's base URL string for injection by calling the module's
 * providesConfigApi on every get, keeping no value of its own.
 */
package com.fensanix.config.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvidesConfigApiFactory implements Factory<String> {
  private final ConfigModule module;

  private ConfigModule_ProvidesConfigApiFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesConfigApi(module);
  }

  public static ConfigModule_ProvidesConfigApiFactory create(ConfigModule module) {
    return new ConfigModule_ProvidesConfigApiFactory(module);
  }

  /**
   * A null from the module fails here with a NullPointerException instead of being injected.
   */
  public static String providesConfigApi(ConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesConfigApi());
  }
}
