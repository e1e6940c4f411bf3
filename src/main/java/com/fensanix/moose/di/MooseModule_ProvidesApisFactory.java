/*
 * Serves the map from API keys to strings through MooseModule.providesApis as a Factory. get pulls
 * a map from apisProvider and passes it to the module, which in MooseModule returns that same map.
 */
package com.fensanix.moose.di;

import com.fensanix.config.api.ConfigApiKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

public final class MooseModule_ProvidesApisFactory implements Factory<Map<ConfigApiKey, String>> {
  private final MooseModule module;

  private final Provider<Map<ConfigApiKey, String>> apisProvider;

  private MooseModule_ProvidesApisFactory(MooseModule module, Provider<Map<ConfigApiKey, String>> apisProvider) {
    this.module = module;
    this.apisProvider = apisProvider;
  }

  @Override
  public Map<ConfigApiKey, String> get() {
    return providesApis(module, apisProvider.get());
  }

  public static MooseModule_ProvidesApisFactory create(MooseModule module, Provider<Map<ConfigApiKey, String>> apisProvider) {
    return new MooseModule_ProvidesApisFactory(module, apisProvider);
  }

  public static Map<ConfigApiKey, String> providesApis(MooseModule instance, Map<ConfigApiKey, String> apis) {
    // A null map from the module, for instance from an override, throws a NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(instance.providesApis(apis));
  }
}
