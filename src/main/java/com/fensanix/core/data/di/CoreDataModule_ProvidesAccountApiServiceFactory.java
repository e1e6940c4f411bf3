/*
 * Dagger factory for the AccountApiService, built by the module from the Retrofit its provider
 * supplies. The factory holds only the module and the provider, so every get() builds through the
 * module again.
 */
package com.fensanix.core.data.di;

import com.fensanix.api.features.user.account.AccountApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class CoreDataModule_ProvidesAccountApiServiceFactory implements Factory<AccountApiService> {
  private final CoreDataModule module;

  private final Provider<Retrofit> retrofitProvider;

  private CoreDataModule_ProvidesAccountApiServiceFactory(CoreDataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountApiService get() {
    return providesAccountApiService(module, retrofitProvider.get());
  }

  public static CoreDataModule_ProvidesAccountApiServiceFactory create(CoreDataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CoreDataModule_ProvidesAccountApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Callable with a Retrofit in hand and no factory; a null result from the module throws instead
   * of being returned.
   */
  public static AccountApiService providesAccountApiService(CoreDataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesAccountApiService(retrofit));
  }
}
