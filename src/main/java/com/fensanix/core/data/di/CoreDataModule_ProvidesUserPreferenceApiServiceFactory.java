/*
 * Dagger factory for the UserPreferenceApiService, which the module makes from a Retrofit. Each
 * get() asks its provider for the Retrofit and calls providesUserPreferenceApiService again, since
 * nothing is stored in the factory.
 */
package com.fensanix.core.data.di;

import com.fensanix.api.features.user.terms.UserPreferenceApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class CoreDataModule_ProvidesUserPreferenceApiServiceFactory implements Factory<UserPreferenceApiService> {
  private final CoreDataModule module;

  private final Provider<Retrofit> retrofitProvider;

  private CoreDataModule_ProvidesUserPreferenceApiServiceFactory(CoreDataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserPreferenceApiService get() {
    return providesUserPreferenceApiService(module, retrofitProvider.get());
  }

  public static CoreDataModule_ProvidesUserPreferenceApiServiceFactory create(CoreDataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CoreDataModule_ProvidesUserPreferenceApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Lets a caller that already has the Retrofit obtain the service without the factory; a null
   * from the module throws here rather than later at the point of use.
   */
  public static UserPreferenceApiService providesUserPreferenceApiService(CoreDataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesUserPreferenceApiService(retrofit));
  }
}
