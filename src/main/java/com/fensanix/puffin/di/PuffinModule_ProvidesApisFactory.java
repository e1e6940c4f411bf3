/*
 * Supplies the map from ConfigApiKey to String by passing the map from apisProvider through
 * PuffinModule.providesApis. Nothing is cached: each get() fetches the input map again and calls
 * the module method anew. A null result from that method becomes a NullPointerException through
 * checkNotNullFromProvides.
 */
package com.fensanix.puffin.di;

import com.fensanix.config.api.ConfigApiKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

public final class PuffinModule_ProvidesApisFactory implements Factory<Map<ConfigApiKey, String>> {
  private final PuffinModule module;

  private final Provider<Map<ConfigApiKey, String>> apisProvider;

  private PuffinModule_ProvidesApisFactory(PuffinModule module,
      Provider<Map<ConfigApiKey, String>> apisProvider) {
    this.module = module;
    this.apisProvider = apisProvider;
  }

  @Override
  public Map<ConfigApiKey, String> get() {
    return providesApis(module, apisProvider.get());
  }

  public static PuffinModule_ProvidesApisFactory create(PuffinModule module,
      Provider<Map<ConfigApiKey, String>> apisProvider) {
    return new PuffinModule_ProvidesApisFactory(module, apisProvider);
  }

  /**
   * Static form that callers can use without a factory instance; it applies the same null check.
   */
  public static Map<ConfigApiKey, String> providesApis(PuffinModule instance,
      Map<ConfigApiKey, String> apis) {
    return Preconditions.checkNotNullFromProvides(instance.providesApis(apis));
  }
}
