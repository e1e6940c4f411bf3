/*
 * Supplies the token map keyed by ConfigTokenKey. Each get takes the ConfigRepository from its
 * provider and lets the module's providesConfigTokens derive the map, storing nothing between
 * calls.
 */
package com.fensanix.config.di;

import com.fensanix.config.api.ConfigRepository;
import com.fensanix.config.api.ConfigTokenKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

public final class ConfigModule_ProvidesConfigTokensFactory implements Factory<Map<ConfigTokenKey, String>> {
  private final ConfigModule module;

  private final Provider<ConfigRepository> repoProvider;

  private ConfigModule_ProvidesConfigTokensFactory(ConfigModule module,
      Provider<ConfigRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public Map<ConfigTokenKey, String> get() {
    // The repository is asked afresh each time, so the result reflects the config it holds when
    // get runs.
    return providesConfigTokens(module, repoProvider.get());
  }

  public static ConfigModule_ProvidesConfigTokensFactory create(ConfigModule module,
      Provider<ConfigRepository> repoProvider) {
    return new ConfigModule_ProvidesConfigTokensFactory(module, repoProvider);
  }

  public static Map<ConfigTokenKey, String> providesConfigTokens(ConfigModule instance,
      ConfigRepository repo) {
    // Only null is rejected. An empty map, as ConfigRepository.configTokens gives before any
    // config is held, comes back unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesConfigTokens(repo));
  }
}
