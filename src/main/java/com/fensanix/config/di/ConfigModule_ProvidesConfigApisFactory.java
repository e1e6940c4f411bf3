/*
 * Supplies the map of API addresses keyed by ConfigApiKey. On each get the repository comes from
 * its provider and the module's providesConfigApis derives the map from it, so nothing is cached
 * here between calls.
 */
package com.fensanix.config.di;

import com.fensanix.config.api.ConfigApiKey;
import com.fensanix.config.api.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

public final class ConfigModule_ProvidesConfigApisFactory implements Factory<Map<ConfigApiKey, String>> {
  private final ConfigModule module;

  private final Provider<ConfigRepository> repoProvider;

  private ConfigModule_ProvidesConfigApisFactory(ConfigModule module,
      Provider<ConfigRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public Map<ConfigApiKey, String> get() {
    // The repository is fetched anew on every call. Which config it holds at that moment is
    // whatever it has loaded or fetched so far.
    return providesConfigApis(module, repoProvider.get());
  }

  public static ConfigModule_ProvidesConfigApisFactory create(ConfigModule module,
      Provider<ConfigRepository> repoProvider) {
    return new ConfigModule_ProvidesConfigApisFactory(module, repoProvider);
  }

  public static Map<ConfigApiKey, String> providesConfigApis(ConfigModule instance,
      ConfigRepository repo) {
    // The check rejects only null. An empty map, such as ConfigRepository.configApis returns
    // before any config is held, passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesConfigApis(repo));
  }
}
