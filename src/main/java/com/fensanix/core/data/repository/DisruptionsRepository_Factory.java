/*
 * Builds DisruptionsRepository instances for Dagger: create wraps the two providers, and each get
 * call pulls a data source and a config repository from them and passes both to newInstance, which
 * calls the constructor directly.
 */
package com.fensanix.core.data.repository;

import com.fensanix.api.features.network.disruptions.DisruptionsDataSource;
import com.fensanix.config.api.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DisruptionsRepository_Factory implements Factory<DisruptionsRepository> {
  private final Provider<DisruptionsDataSource> apiSourceProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private DisruptionsRepository_Factory(Provider<DisruptionsDataSource> apiSourceProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.apiSourceProvider = apiSourceProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public DisruptionsRepository get() {
    // The providers are read on every call, not when the factory is created, so each get returns a
    // new repository built from whatever the providers supply at that moment.
    return newInstance(apiSourceProvider.get(), configRepositoryProvider.get());
  }

  public static DisruptionsRepository_Factory create(
      Provider<DisruptionsDataSource> apiSourceProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new DisruptionsRepository_Factory(apiSourceProvider, configRepositoryProvider);
  }

  public static DisruptionsRepository newInstance(DisruptionsDataSource apiSource,
      ConfigRepository configRepository) {
    return new DisruptionsRepository(apiSource, configRepository);
  }
}
