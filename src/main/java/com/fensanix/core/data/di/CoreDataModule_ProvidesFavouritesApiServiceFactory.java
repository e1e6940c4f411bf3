/*
 * Dagger factory for the FavouritesApiService the module makes from a Retrofit. get() looks up the
 * Retrofit through its provider every time and calls providesFavouritesApiService, holding no
 * result of its own.
 */
package com.fensanix.core.data.di;

import com.fensanix.api.features.favourites.FavouritesApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class CoreDataModule_ProvidesFavouritesApiServiceFactory implements Factory<FavouritesApiService> {
  private final CoreDataModule module;

  private final Provider<Retrofit> retrofitProvider;

  private CoreDataModule_ProvidesFavouritesApiServiceFactory(CoreDataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FavouritesApiService get() {
    return providesFavouritesApiService(module, retrofitProvider.get());
  }

  public static CoreDataModule_ProvidesFavouritesApiServiceFactory create(CoreDataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CoreDataModule_ProvidesFavouritesApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Static form taking the Retrofit directly; a null from the module method stops here with an
   * exception rather than being injected.
   */
  public static FavouritesApiService providesFavouritesApiService(CoreDataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesFavouritesApiService(retrofit));
  }
}
