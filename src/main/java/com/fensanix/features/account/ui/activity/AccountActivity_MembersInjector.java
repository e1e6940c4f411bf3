/*
 * Fills an AccountActivity's viewModelFactory field through Dagger's MembersInjector. create wraps
 * a provider of AccountViewModel.Factory, and injectMembers takes one factory from that provider
 * and hands it to injectViewModelFactory, which assigns the field.
 */
package com.fensanix.features.account.ui.activity;

import com.fensanix.features.account.ui.viewmodel.AccountViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  private final Provider<AccountViewModel.Factory> viewModelFactoryProvider;

  private AccountActivity_MembersInjector(Provider<AccountViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AccountActivity> create(Provider<AccountViewModel.Factory> viewModelFactoryProvider) {
    return new AccountActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AccountActivity instance) {
    // The provider is asked again on every injection, so each activity instance gets whatever the
    // provider returns for that call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly from a factory already in hand, without going through any provider.
   */
  public static void injectViewModelFactory(AccountActivity instance, AccountViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
