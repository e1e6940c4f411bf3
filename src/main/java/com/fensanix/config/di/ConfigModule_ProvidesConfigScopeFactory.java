/*
 * Supplies a CoroutineScope from the module's providesConfigScope. get keeps nothing, so whether
 * callers share one scope depends on the module and on how the binding is scoped.
 */
package com.fensanix.config.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class ConfigModule_ProvidesConfigScopeFactory implements Factory<CoroutineScope> {
  private final ConfigModule module;

  private ConfigModule_ProvidesConfigScopeFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return providesConfigScope(module);
  }

  public static ConfigModule_ProvidesConfigScopeFactory create(ConfigModule module) {
    return new ConfigModule_ProvidesConfigScopeFactory(module);
  }

  public static CoroutineScope providesConfigScope(ConfigModule instance) {
    // A null scope fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesConfigScope());
  }
}
