/*
 * Dagger factory for the LoginApiService, made by the module from a Retrofit. get() pulls the
 * Retrofit from its provider on each call and passes it to providesLoginApiService, keeping no
 * service itself.
 */
package com.fensanix.core.data.di;

import com.fensanix.api.features.user.account.LoginApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class CoreDataModule_ProvidesLoginApiServiceFactory implements Factory<LoginApiService> {
  private final CoreDataModule module;

  private final Provider<Retrofit> retrofitProvider;

  private CoreDataModule_ProvidesLoginApiServiceFactory(CoreDataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginApiService get() {
    return providesLoginApiService(module, retrofitProvider.get());
  }

  public static CoreDataModule_ProvidesLoginApiServiceFactory create(CoreDataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CoreDataModule_ProvidesLoginApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Static path for a caller that has the Retrofit; the result is checked, so a null from the
   * module throws.
   */
  public static LoginApiService providesLoginApiService(CoreDataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesLoginApiService(retrofit));
  }
}
