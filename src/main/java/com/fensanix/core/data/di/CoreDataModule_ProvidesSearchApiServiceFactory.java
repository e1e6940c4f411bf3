/*
 * Dagger factory for the SearchApiService: get() takes a Retrofit from its provider and lets the
 * module's providesSearchApiService build the service. No instance is kept, so repeated calls
 * build through the module each time.
 */
package com.fensanix.core.data.di;

import com.fensanix.api.features.search.SearchApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class CoreDataModule_ProvidesSearchApiServiceFactory implements Factory<SearchApiService> {
  private final CoreDataModule module;

  private final Provider<Retrofit> retrofitProvider;

  private CoreDataModule_ProvidesSearchApiServiceFactory(CoreDataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchApiService get() {
    return providesSearchApiService(module, retrofitProvider.get());
  }

  public static CoreDataModule_ProvidesSearchApiServiceFactory create(CoreDataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CoreDataModule_ProvidesSearchApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Static variant for a known Retrofit; a null service from the module fails here with an
   * exception.
   */
  public static SearchApiService providesSearchApiService(CoreDataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesSearchApiService(retrofit));
  }
}
