/*
 * Sets CheckoutActivity's viewModelFactory field from a provider. create wraps the provider, and
 * injectMembers asks it for a factory on each call. The factory is then assigned through the
 * static injectViewModelFactory, which can also be called on its own with a factory in hand.
 */
package com.fensanix.features.checkout.ui.activity;

import com.fensanix.features.checkout.ui.viewmodel.Checkout2ViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CheckoutActivity_MembersInjector implements MembersInjector<CheckoutActivity> {
  private final Provider<Checkout2ViewModel.Factory> viewModelFactoryProvider;

  private CheckoutActivity_MembersInjector(
      Provider<Checkout2ViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CheckoutActivity> create(
      Provider<Checkout2ViewModel.Factory> viewModelFactoryProvider) {
    return new CheckoutActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CheckoutActivity instance) {
    // A fresh get() per injection; whether the same factory comes back depends on how the provider
    // is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CheckoutActivity instance,
      Checkout2ViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
