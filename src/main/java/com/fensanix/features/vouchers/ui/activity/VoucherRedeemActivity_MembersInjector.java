/*
 * Fills in the userRepository field of an existing VoucherRedeemActivity rather than constructing
 * the activity. The UserRepository comes from the stored provider.
 */
package com.fensanix.features.vouchers.ui.activity;

import com.fensanix.core.data.repository.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VoucherRedeemActivity_MembersInjector
    implements MembersInjector<VoucherRedeemActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private VoucherRedeemActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public void injectMembers(VoucherRedeemActivity instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static MembersInjector<VoucherRedeemActivity> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new VoucherRedeemActivity_MembersInjector(userRepositoryProvider);
  }

  /**
   * Writes the field directly, so userRepository must be visible from this package. It can also be
   * called on its own to set the field without a provider.
   */
  public static void injectUserRepository(
      VoucherRedeemActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
