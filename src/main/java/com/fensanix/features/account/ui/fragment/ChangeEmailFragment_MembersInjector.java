/*
 * Fills a ChangeEmailFragment's viewModelFactory field through Dagger's MembersInjector. create
 * wraps a provider of AccountViewModel.Factory, and injectMembers takes one factory from it and
 * hands it to injectViewModelFactory, which assigns the field.
 */
package com.fensanix.features.account.ui.fragment;

import com.fensanix.features.account.ui.viewmodel.AccountViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ChangeEmailFragment_MembersInjector implements MembersInjector<ChangeEmailFragment> {
  private final Provider<AccountViewModel.Factory> viewModelFactoryProvider;

  private ChangeEmailFragment_MembersInjector(Provider<AccountViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ChangeEmailFragment> create(Provider<AccountViewModel.Factory> viewModelFactoryProvider) {
    return new ChangeEmailFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChangeEmailFragment instance) {
    // The provider is asked again on every injection, so each fragment instance gets whatever the
    // provider returns for that call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly from a factory already in hand, with no provider.
   */
  public static void injectViewModelFactory(ChangeEmailFragment instance, AccountViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
