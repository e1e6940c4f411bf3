/*
 * Dagger factory for the PaymentsApiService, which the module creates from a Retrofit. On each
 * get() the Retrofit comes from its provider and providesPaymentsApiService runs again, since the
 * factory stores no service.
 */
package com.fensanix.core.data.di;

import com.fensanix.api.features.ticketing.checkout.PaymentsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class CoreDataModule_ProvidesPaymentsApiServiceFactory implements Factory<PaymentsApiService> {
  private final CoreDataModule module;

  private final Provider<Retrofit> retrofitProvider;

  private CoreDataModule_ProvidesPaymentsApiServiceFactory(CoreDataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentsApiService get() {
    return providesPaymentsApiService(module, retrofitProvider.get());
  }

  public static CoreDataModule_ProvidesPaymentsApiServiceFactory create(CoreDataModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CoreDataModule_ProvidesPaymentsApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Callers with a Retrofit can use this without a factory; a null from the module is turned into
   * an exception.
   */
  public static PaymentsApiService providesPaymentsApiService(CoreDataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesPaymentsApiService(retrofit));
  }
}
