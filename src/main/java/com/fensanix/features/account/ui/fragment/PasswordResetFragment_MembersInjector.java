/*
 * Fills a PasswordResetFragment's viewModelFactory field through Dagger's MembersInjector. create
 * wraps a provider of AccountViewModel.Factory, and injectMembers takes one factory from it and
 * hands it to injectViewModelFactory, which assigns the field.
 */
package com.fensanix.features.account.ui.fragment;

import com.fensanix.features.account.ui.viewmodel.AccountViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PasswordResetFragment_MembersInjector implements MembersInjector<PasswordResetFragment> {
  private final Provider<AccountViewModel.Factory> viewModelFactoryProvider;

  private PasswordResetFragment_MembersInjector(Provider<AccountViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PasswordResetFragment> create(Provider<AccountViewModel.Factory> viewModelFactoryProvider) {
    return new PasswordResetFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PasswordResetFragment instance) {
    // The provider is asked again on every injection, so each fragment instance gets whatever the
    // provider returns for that call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly from a factory already in hand, with no provider involved.
   */
  public static void injectViewModelFactory(PasswordResetFragment instance, AccountViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
