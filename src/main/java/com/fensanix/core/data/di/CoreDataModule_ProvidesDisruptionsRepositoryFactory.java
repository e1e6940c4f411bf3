/*
 * Produces the disruptions repository from two inputs, a remote disruptions data source and the
 * config repository, by passing both to the core data module. get() resolves both providers in
 * that order on every call and routes through the static helper, which rejects a null result.
 * Nothing is cached here, so each get() asks the module for a repository again.
 */
package com.fensanix.core.data.di;

import com.fensanix.api.features.network.disruptions.DisruptionsDataSource;
import com.fensanix.config.api.ConfigRepository;
import com.fensanix.core.data.repository.DisruptionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CoreDataModule_ProvidesDisruptionsRepositoryFactory implements Factory<DisruptionsRepository> {
  private final CoreDataModule module;

  private final Provider<DisruptionsDataSource> remoteDataSourceProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private CoreDataModule_ProvidesDisruptionsRepositoryFactory(CoreDataModule module,
      Provider<DisruptionsDataSource> remoteDataSourceProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public DisruptionsRepository get() {
    // Both providers are resolved before the module is called, so a failure in either one stops
    // creation before the module method runs.
    return providesDisruptionsRepository(module, remoteDataSourceProvider.get(), configRepositoryProvider.get());
  }

  public static CoreDataModule_ProvidesDisruptionsRepositoryFactory create(
      CoreDataModule module,
      Provider<DisruptionsDataSource> remoteDataSourceProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new CoreDataModule_ProvidesDisruptionsRepositoryFactory(module, remoteDataSourceProvider, configRepositoryProvider);
  }

  public static DisruptionsRepository providesDisruptionsRepository(CoreDataModule instance,
      DisruptionsDataSource remoteDataSource, ConfigRepository configRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesDisruptionsRepository(remoteDataSource, configRepository));
  }
}
