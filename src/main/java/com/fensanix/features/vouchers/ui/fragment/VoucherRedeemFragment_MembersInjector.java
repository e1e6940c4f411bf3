/*
 * Fills three fields of an existing VoucherRedeemFragment with a VoucherHelper, a
 * TicketsDatabaseSource and a UserRepository taken from stored providers. injectMembers resolves
 * each provider and passes the value to one static inject method per field. These methods can also
 * be called directly with ready values.
 */
package com.fensanix.features.vouchers.ui.fragment;

import com.fensanix.core.data.repository.UserRepository;
import com.fensanix.core.data.source.TicketsDatabaseSource;
import com.fensanix.features.vouchers.api.helpers.VoucherHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VoucherRedeemFragment_MembersInjector
    implements MembersInjector<VoucherRedeemFragment> {
  private final Provider<VoucherHelper> voucherHelperProvider;

  private final Provider<TicketsDatabaseSource> ticketsDatabaseSourceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private VoucherRedeemFragment_MembersInjector(
      Provider<VoucherHelper> voucherHelperProvider,
      Provider<TicketsDatabaseSource> ticketsDatabaseSourceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.voucherHelperProvider = voucherHelperProvider;
    this.ticketsDatabaseSourceProvider = ticketsDatabaseSourceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Fields are set one after another in helper, database source, user repository order. If a
   * provider throws, the fields set earlier stay assigned and the later ones are left as they
   * were.
   */
  @Override
  public void injectMembers(VoucherRedeemFragment instance) {
    injectVoucherHelper(instance, voucherHelperProvider.get());
    injectTicketsDatabaseSource(instance, ticketsDatabaseSourceProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static MembersInjector<VoucherRedeemFragment> create(
      Provider<VoucherHelper> voucherHelperProvider,
      Provider<TicketsDatabaseSource> ticketsDatabaseSourceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new VoucherRedeemFragment_MembersInjector(
        voucherHelperProvider, ticketsDatabaseSourceProvider, userRepositoryProvider);
  }

  /**
   * Each inject method is a plain field assignment with no check, so a null argument is stored as
   * is and any previous value is overwritten.
   */
  public static void injectVoucherHelper(
      VoucherRedeemFragment instance, VoucherHelper voucherHelper) {
    instance.voucherHelper = voucherHelper;
  }

  public static void injectTicketsDatabaseSource(
      VoucherRedeemFragment instance, TicketsDatabaseSource ticketsDatabaseSource) {
    instance.ticketsDatabaseSource = ticketsDatabaseSource;
  }

  public static void injectUserRepository(
      VoucherRedeemFragment instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
