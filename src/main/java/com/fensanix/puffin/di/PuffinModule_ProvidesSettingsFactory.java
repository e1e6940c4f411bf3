/*
 * Builds the nested settings map, keyed first by ConfigSettingModuleKey and then by
 * ConfigSettingsKey, by handing a ConfigRepository to PuffinModule.providesSettings. Its input is
 * the repository itself, fetched from configRepositoryProvider on each get(), rather than a
 * ready-made map. The module method runs again on every call with no caching, and a null result
 * becomes a NullPointerException through checkNotNullFromProvides.
 */
package com.fensanix.puffin.di;

import com.fensanix.config.api.ConfigRepository;
import com.fensanix.config.api.ConfigSettingModuleKey;
import com.fensanix.config.api.ConfigSettingsKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

public final class PuffinModule_ProvidesSettingsFactory implements Factory<Map<ConfigSettingModuleKey, Map<ConfigSettingsKey, Object>>> {
  private final PuffinModule module;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private PuffinModule_ProvidesSettingsFactory(PuffinModule module,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.module = module;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public Map<ConfigSettingModuleKey, Map<ConfigSettingsKey, Object>> get() {
    return providesSettings(module, configRepositoryProvider.get());
  }

  /**
   * Only stores both arguments; no repository is fetched until get() is called.
   */
  public static PuffinModule_ProvidesSettingsFactory create(PuffinModule module,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new PuffinModule_ProvidesSettingsFactory(module, configRepositoryProvider);
  }

  public static Map<ConfigSettingModuleKey, Map<ConfigSettingsKey, Object>> providesSettings(
      PuffinModule instance, ConfigRepository configRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesSettings(configRepository));
  }
}
