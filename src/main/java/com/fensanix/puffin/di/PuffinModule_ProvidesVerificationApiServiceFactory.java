/*
 * Supplies a VerificationApiService by passing a Retrofit instance from its provider to
 * PuffinModule.providesVerificationApiService when get() runs.
 */
package com.fensanix.puffin.di;

import com.fensanix.api.features.ticketing.verifications.VerificationApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class PuffinModule_ProvidesVerificationApiServiceFactory implements Factory<VerificationApiService> {
  private final PuffinModule module;

  /**
   * Read only inside get(), so creating the factory does not resolve Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  private PuffinModule_ProvidesVerificationApiServiceFactory(PuffinModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VerificationApiService get() {
    return providesVerificationApiService(module, retrofitProvider.get());
  }

  public static PuffinModule_ProvidesVerificationApiServiceFactory create(PuffinModule module, Provider<Retrofit> retrofitProvider) {
    return new PuffinModule_ProvidesVerificationApiServiceFactory(module, retrofitProvider);
  }

  public static VerificationApiService providesVerificationApiService(PuffinModule instance, Retrofit retrofit) {
    // Static, so a caller that already holds a Retrofit can obtain the service without a provider.
    // A null from the module is turned into an exception.
    return Preconditions.checkNotNullFromProvides(instance.providesVerificationApiService(retrofit));
  }
}
