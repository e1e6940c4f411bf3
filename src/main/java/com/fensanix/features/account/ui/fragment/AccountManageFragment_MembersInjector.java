/*
 * Fills an AccountManageFragment's viewModelFactory field through Dagger's MembersInjector. create
 * wraps a provider of AccountViewModel.Factory, and injectMembers takes one factory from it and
 * hands it to injectViewModelFactory, which assigns the field.
 */
package com.fensanix.features.account.ui.fragment;

import com.fensanix.features.account.ui.viewmodel.AccountViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AccountManageFragment_MembersInjector implements MembersInjector<AccountManageFragment> {
  private final Provider<AccountViewModel.Factory> viewModelFactoryProvider;

  private AccountManageFragment_MembersInjector(Provider<AccountViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AccountManageFragment> create(Provider<AccountViewModel.Factory> viewModelFactoryProvider) {
    return new AccountManageFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AccountManageFragment instance) {
    // The provider is asked again on every injection, so each fragment instance gets whatever the
    // provider returns for that call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly from a factory already in hand, with no provider involved.
   */
  public static void injectViewModelFactory(AccountManageFragment instance, AccountViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
