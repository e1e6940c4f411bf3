/*
 * Supplies the feature-flag map keyed by ConfigFeatureKey. Each get takes the ConfigRepository
 * from its provider and hands it to the module's providesConfigFeatures, keeping no result of its
 * own.
 */
package com.fensanix.config.di;

import com.fensanix.config.api.ConfigFeatureKey;
import com.fensanix.config.api.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

public final class ConfigModule_ProvidesConfigFeaturesFactory implements Factory<Map<ConfigFeatureKey, Boolean>> {
  private final ConfigModule module;

  private final Provider<ConfigRepository> repoProvider;

  private ConfigModule_ProvidesConfigFeaturesFactory(ConfigModule module,
      Provider<ConfigRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public Map<ConfigFeatureKey, Boolean> get() {
    // Asking the repository on each call lets a later get see a config fetched after an earlier
    // one.
    return providesConfigFeatures(module, repoProvider.get());
  }

  public static ConfigModule_ProvidesConfigFeaturesFactory create(ConfigModule module,
      Provider<ConfigRepository> repoProvider) {
    return new ConfigModule_ProvidesConfigFeaturesFactory(module, repoProvider);
  }

  public static Map<ConfigFeatureKey, Boolean> providesConfigFeatures(ConfigModule instance,
      ConfigRepository repo) {
    // The check rejects only null. An empty map, which ConfigRepository.configFeatures gives
    // before any config is held and in which every feature counts as off, is returned as it is.
    return Preconditions.checkNotNullFromProvides(instance.providesConfigFeatures(repo));
  }
}
