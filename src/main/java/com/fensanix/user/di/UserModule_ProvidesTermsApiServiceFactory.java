/*
 * Supplies the TermsApiService that UserModule creates from a Retrofit instance read from its
 * provider on each get().
 */
package com.fensanix.user.di;

import com.fensanix.api.features.user.terms.TermsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class UserModule_ProvidesTermsApiServiceFactory implements Factory<TermsApiService> {
  private final UserModule module;

  private final Provider<Retrofit> retrofitProvider;

  private UserModule_ProvidesTermsApiServiceFactory(UserModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TermsApiService get() {
    return providesTermsApiService(module, retrofitProvider.get());
  }

  public static UserModule_ProvidesTermsApiServiceFactory create(UserModule module, Provider<Retrofit> retrofitProvider) {
    return new UserModule_ProvidesTermsApiServiceFactory(module, retrofitProvider);
  }

  public static TermsApiService providesTermsApiService(UserModule instance, Retrofit retrofit) {
    // Throws rather than returning null if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesTermsApiService(retrofit));
  }
}
