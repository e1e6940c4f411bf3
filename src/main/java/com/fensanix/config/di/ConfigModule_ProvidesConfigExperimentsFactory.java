/*
 * Supplies the experiment flags, keyed by plain strings rather than an enum, as the module's
 * providesConfigExperiments derives them from the ConfigRepository. The repository is taken from
 * its provider on every get.
 */
package com.fensanix.config.di;

import com.fensanix.config.api.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

public final class ConfigModule_ProvidesConfigExperimentsFactory implements Factory<Map<String, Boolean>> {
  private final ConfigModule module;

  private final Provider<ConfigRepository> repoProvider;

  private ConfigModule_ProvidesConfigExperimentsFactory(ConfigModule module,
      Provider<ConfigRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public Map<String, Boolean> get() {
    // Nothing is stored between calls, so two gets may return different maps if the repository's
    // config changed in between.
    return providesConfigExperiments(module, repoProvider.get());
  }

  public static ConfigModule_ProvidesConfigExperimentsFactory create(ConfigModule module,
      Provider<ConfigRepository> repoProvider) {
    return new ConfigModule_ProvidesConfigExperimentsFactory(module, repoProvider);
  }

  public static Map<String, Boolean> providesConfigExperiments(ConfigModule instance,
      ConfigRepository repo) {
    // Only a null map fails, with a NullPointerException; an empty map is a valid result.
    return Preconditions.checkNotNullFromProvides(instance.providesConfigExperiments(repo));
  }
}
