/*
 * Dagger members injector that sets VoucherListFragment's voucherHelper field from a provider.
 */
package com.fensanix.features.vouchers.ui.fragment;

import com.fensanix.features.vouchers.api.helpers.VoucherHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VoucherListFragment_MembersInjector
    implements MembersInjector<VoucherListFragment> {
  private final Provider<VoucherHelper> voucherHelperProvider;

  private VoucherListFragment_MembersInjector(Provider<VoucherHelper> voucherHelperProvider) {
    this.voucherHelperProvider = voucherHelperProvider;
  }

  @Override
  public void injectMembers(VoucherListFragment instance) {
    // Calls the provider once per injection, so each fragment gets whatever helper the provider
    // returns at that moment.
    injectVoucherHelper(instance, voucherHelperProvider.get());
  }

  public static MembersInjector<VoucherListFragment> create(
      Provider<VoucherHelper> voucherHelperProvider) {
    return new VoucherListFragment_MembersInjector(voucherHelperProvider);
  }

  /**
   * Writes the field directly, so the field must not be private in the fragment, which shares this
   * package.
   */
  public static void injectVoucherHelper(VoucherListFragment instance,
      VoucherHelper voucherHelper) {
    instance.voucherHelper = voucherHelper;
  }
}
