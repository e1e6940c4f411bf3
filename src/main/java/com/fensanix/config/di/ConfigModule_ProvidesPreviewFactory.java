/*
 * Supplies a Boolean that the module's providesPreview reads from the ConfigRepository, which is
 * taken from its provider on each get.
 */
package com.fensanix.config.di;

import com.fensanix.config.api.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfigModule_ProvidesPreviewFactory implements Factory<Boolean> {
  private final ConfigModule module;

  private final Provider<ConfigRepository> repoProvider;

  private ConfigModule_ProvidesPreviewFactory(ConfigModule module,
      Provider<ConfigRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public Boolean get() {
    // Asking on every call means the answer follows whatever config the repository holds at that
    // moment.
    return providesPreview(module, repoProvider.get());
  }

  public static ConfigModule_ProvidesPreviewFactory create(ConfigModule module,
      Provider<ConfigRepository> repoProvider) {
    return new ConfigModule_ProvidesPreviewFactory(module, repoProvider);
  }

  /**
   * The module returns a primitive boolean, so there is no null check here; get boxes the value
   * into a Boolean for the Factory interface.
   */
  public static boolean providesPreview(ConfigModule instance, ConfigRepository repo) {
    return instance.providesPreview(repo);
  }
}
