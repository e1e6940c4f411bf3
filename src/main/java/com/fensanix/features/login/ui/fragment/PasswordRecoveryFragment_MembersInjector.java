/*
 * Sets the recovery fragment's view model factory field: create keeps a provider, and
 * injectMembers asks it for a factory and writes it into the field. The static
 * injectViewModelFactory does the same write for a caller that already holds a factory.
 */
package com.fensanix.features.login.ui.fragment;

import com.fensanix.features.login.ui.viewmodel.UserAuthenticationViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PasswordRecoveryFragment_MembersInjector implements MembersInjector<PasswordRecoveryFragment> {
  private final Provider<UserAuthenticationViewModel.Factory> viewModelFactoryProvider;

  private PasswordRecoveryFragment_MembersInjector(Provider<UserAuthenticationViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PasswordRecoveryFragment> create(Provider<UserAuthenticationViewModel.Factory> viewModelFactoryProvider) {
    return new PasswordRecoveryFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PasswordRecoveryFragment instance) {
    // get is called on every injection, so whether two fragments share one factory depends on the
    // provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PasswordRecoveryFragment instance, UserAuthenticationViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
