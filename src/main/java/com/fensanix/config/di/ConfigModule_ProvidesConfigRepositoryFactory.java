/*
 * Builds a ConfigRepository from three bound parts: the API service, the loader and a coroutine
 * scope. Each get takes all three from their providers and passes them in that order to the
 * module's providesConfigRepository. ConfigRepository calls loader.load() in its constructor, so
 * the loader must be ready when this get runs.
 */
package com.fensanix.config.di;

import com.fensanix.config.api.ConfigApiService;
import com.fensanix.config.api.ConfigLoader;
import com.fensanix.config.api.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ConfigModule_ProvidesConfigRepositoryFactory implements Factory<ConfigRepository> {
  private final ConfigModule module;

  private final Provider<ConfigApiService> apiProvider;

  private final Provider<ConfigLoader> loaderProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private ConfigModule_ProvidesConfigRepositoryFactory(ConfigModule module,
      Provider<ConfigApiService> apiProvider, Provider<ConfigLoader> loaderProvider,
      Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.loaderProvider = loaderProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public ConfigRepository get() {
    // Java evaluates the arguments left to right. The API service is obtained first, then the
    // loader, then the scope, so a failure in an earlier provider stops the later ones from being
    // asked.
    return providesConfigRepository(module, apiProvider.get(), loaderProvider.get(), scopeProvider.get());
  }

  public static ConfigModule_ProvidesConfigRepositoryFactory create(ConfigModule module,
      Provider<ConfigApiService> apiProvider, Provider<ConfigLoader> loaderProvider,
      Provider<CoroutineScope> scopeProvider) {
    return new ConfigModule_ProvidesConfigRepositoryFactory(module, apiProvider, loaderProvider, scopeProvider);
  }

  public static ConfigRepository providesConfigRepository(ConfigModule instance,
      ConfigApiService api, ConfigLoader loader, CoroutineScope scope) {
    // A null repository from the module fails with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesConfigRepository(api, loader, scope));
  }
}
