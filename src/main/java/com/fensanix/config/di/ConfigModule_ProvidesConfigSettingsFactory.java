/*
 * Supplies the nested settings map by asking the injected module to build it from a
 * ConfigRepository. get() fetches the repository from its provider on each call and delegates to
 * the static helper, which components can also call directly. Nothing is cached here, so every
 * get() calls the module method again.
 */
package com.fensanix.config.di;

import com.fensanix.config.api.ConfigRepository;
import com.fensanix.config.api.ConfigSettingModuleKey;
import com.fensanix.config.api.ConfigSettingsKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

public final class ConfigModule_ProvidesConfigSettingsFactory implements Factory<Map<ConfigSettingModuleKey, Map<ConfigSettingsKey, Object>>> {
  private final ConfigModule module;

  private final Provider<ConfigRepository> repoProvider;

  private ConfigModule_ProvidesConfigSettingsFactory(ConfigModule module,
      Provider<ConfigRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public Map<ConfigSettingModuleKey, Map<ConfigSettingsKey, Object>> get() {
    return providesConfigSettings(module, repoProvider.get());
  }

  public static ConfigModule_ProvidesConfigSettingsFactory create(ConfigModule module,
      Provider<ConfigRepository> repoProvider) {
    return new ConfigModule_ProvidesConfigSettingsFactory(module, repoProvider);
  }

  public static Map<ConfigSettingModuleKey, Map<ConfigSettingsKey, Object>> providesConfigSettings(
      ConfigModule instance, ConfigRepository repo) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null map.
    return Preconditions.checkNotNullFromProvides(instance.providesConfigSettings(repo));
  }
}
