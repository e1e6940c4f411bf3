/*
 * Fills CheckoutFragment's three injected fields, the UI presenter, the state presenter and the
 * view-model factory, each from its own provider. create takes the providers in that order, and
 * the private constructor keeps them. injectMembers draws one value from each provider per call
 * and hands it to the matching static setter, which assigns the field directly.
 */
package com.fensanix.features.checkout.ui.fragment;

import com.fensanix.features.checkout.ui.view.presenter.CheckoutStatePresenter;
import com.fensanix.features.checkout.ui.view.presenter.CheckoutUiPresenter;
import com.fensanix.features.checkout.ui.viewmodel.Checkout2ViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CheckoutFragment_MembersInjector implements MembersInjector<CheckoutFragment> {
  private final Provider<CheckoutUiPresenter> uiPresenterProvider;

  private final Provider<CheckoutStatePresenter> statePresenterProvider;

  private final Provider<Checkout2ViewModel.Factory> viewModelFactoryProvider;

  private CheckoutFragment_MembersInjector(Provider<CheckoutUiPresenter> uiPresenterProvider,
      Provider<CheckoutStatePresenter> statePresenterProvider,
      Provider<Checkout2ViewModel.Factory> viewModelFactoryProvider) {
    this.uiPresenterProvider = uiPresenterProvider;
    this.statePresenterProvider = statePresenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CheckoutFragment> create(
      Provider<CheckoutUiPresenter> uiPresenterProvider,
      Provider<CheckoutStatePresenter> statePresenterProvider,
      Provider<Checkout2ViewModel.Factory> viewModelFactoryProvider) {
    return new CheckoutFragment_MembersInjector(uiPresenterProvider, statePresenterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CheckoutFragment instance) {
    // The fields are set one after another, and no setter reads another field, so the order
    // carries no dependency between them.
    injectUiPresenter(instance, uiPresenterProvider.get());
    injectStatePresenter(instance, statePresenterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Each static setter can also be used alone, to set one field without touching the other two.
   */
  public static void injectUiPresenter(CheckoutFragment instance, CheckoutUiPresenter uiPresenter) {
    instance.uiPresenter = uiPresenter;
  }

  public static void injectStatePresenter(CheckoutFragment instance,
      CheckoutStatePresenter statePresenter) {
    instance.statePresenter = statePresenter;
  }

  public static void injectViewModelFactory(CheckoutFragment instance,
      Checkout2ViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
