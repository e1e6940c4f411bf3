/*
 * Supplies a VoucherApiService by handing a Retrofit instance, resolved from its provider on each
 * get(), to PuffinModule.providesVoucherApiService.
 */
package com.fensanix.puffin.di;

import com.fensanix.api.features.ticketing.vouchers.VoucherApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class PuffinModule_ProvidesVoucherApiServiceFactory implements Factory<VoucherApiService> {
  private final PuffinModule module;

  private final Provider<Retrofit> retrofitProvider;

  private PuffinModule_ProvidesVoucherApiServiceFactory(PuffinModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VoucherApiService get() {
    // Each call resolves Retrofit again and calls the module method anew; no service instance is
    // kept here.
    return providesVoucherApiService(module, retrofitProvider.get());
  }

  public static PuffinModule_ProvidesVoucherApiServiceFactory create(PuffinModule module, Provider<Retrofit> retrofitProvider) {
    return new PuffinModule_ProvidesVoucherApiServiceFactory(module, retrofitProvider);
  }

  public static VoucherApiService providesVoucherApiService(PuffinModule instance, Retrofit retrofit) {
    // A null from the module raises an exception at this point, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesVoucherApiService(retrofit));
  }
}
