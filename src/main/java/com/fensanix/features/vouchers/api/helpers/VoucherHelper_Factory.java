/*
 * Dagger factory that builds a VoucherHelper from providers of its API service and its user
 * repository.
 */
package com.fensanix.features.vouchers.api.helpers;

import com.fensanix.api.features.ticketing.vouchers.VoucherApiService;
import com.fensanix.core.data.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VoucherHelper_Factory implements Factory<VoucherHelper> {
  private final Provider<VoucherApiService> apiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private VoucherHelper_Factory(Provider<VoucherApiService> apiProvider, Provider<UserRepository> userRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public VoucherHelper get() {
    // Asks both providers on every get, so each call makes a new VoucherHelper with whatever
    // instances the providers return at that moment.
    return newInstance(apiProvider.get(), userRepositoryProvider.get());
  }

  public static VoucherHelper_Factory create(Provider<VoucherApiService> apiProvider, Provider<UserRepository> userRepositoryProvider) {
    return new VoucherHelper_Factory(apiProvider, userRepositoryProvider);
  }

  /**
   * Lets code that already holds both dependencies build the helper without going through
   * providers.
   */
  public static VoucherHelper newInstance(VoucherApiService api, UserRepository userRepository) {
    return new VoucherHelper(api, userRepository);
  }
}
