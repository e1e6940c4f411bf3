/*
 * Sets PaymentResultFragment's successVoucherPresenter from a provider. create wraps the provider
 * through the private constructor, and injectMembers takes one presenter from it per call. It
 * passes that presenter to the static injectSuccessVoucherPresenter, which writes the field and
 * can also be used directly with a presenter in hand.
 */
package com.fensanix.features.checkout.ui.fragment;

import com.fensanix.features.checkout.ui.view.presenter.SuccessVoucherPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PaymentResultFragment_MembersInjector implements MembersInjector<PaymentResultFragment> {
  private final Provider<SuccessVoucherPresenter> successVoucherPresenterProvider;

  private PaymentResultFragment_MembersInjector(
      Provider<SuccessVoucherPresenter> successVoucherPresenterProvider) {
    this.successVoucherPresenterProvider = successVoucherPresenterProvider;
  }

  public static MembersInjector<PaymentResultFragment> create(
      Provider<SuccessVoucherPresenter> successVoucherPresenterProvider) {
    return new PaymentResultFragment_MembersInjector(successVoucherPresenterProvider);
  }

  @Override
  public void injectMembers(PaymentResultFragment instance) {
    injectSuccessVoucherPresenter(instance, successVoucherPresenterProvider.get());
  }

  public static void injectSuccessVoucherPresenter(PaymentResultFragment instance,
      SuccessVoucherPresenter successVoucherPresenter) {
    instance.successVoucherPresenter = successVoucherPresenter;
  }
}
