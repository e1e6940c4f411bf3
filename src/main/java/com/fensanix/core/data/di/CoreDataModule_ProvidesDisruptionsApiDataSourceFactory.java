/*
 * Produces the disruptions data source by handing a Retrofit instance to the core data module.
 * get() obtains Retrofit from its provider on each call and delegates to the static helper.
 * Nothing is cached here, so each get() calls the module method again.
 */
package com.fensanix.core.data.di;

import com.fensanix.api.features.network.disruptions.DisruptionsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class CoreDataModule_ProvidesDisruptionsApiDataSourceFactory implements Factory<DisruptionsDataSource> {
  private final CoreDataModule module;

  private final Provider<Retrofit> retrofitProvider;

  private CoreDataModule_ProvidesDisruptionsApiDataSourceFactory(CoreDataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DisruptionsDataSource get() {
    return providesDisruptionsApiDataSource(module, retrofitProvider.get());
  }

  public static CoreDataModule_ProvidesDisruptionsApiDataSourceFactory create(CoreDataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CoreDataModule_ProvidesDisruptionsApiDataSourceFactory(module, retrofitProvider);
  }

  public static DisruptionsDataSource providesDisruptionsApiDataSource(CoreDataModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException if the module returns null for the data source, so a null never
    // reaches the repository that consumes it.
    return Preconditions.checkNotNullFromProvides(instance.providesDisruptionsApiDataSource(retrofit));
  }
}
