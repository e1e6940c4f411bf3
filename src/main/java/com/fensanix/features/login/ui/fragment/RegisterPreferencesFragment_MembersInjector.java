/*
 * Injector for the preferences fragment, with one field: the view model factory. create stores the
 * provider; injectMembers pulls a factory from it on each call and passes it to
 * injectViewModelFactory, which only assigns the field and can be called directly with an existing
 * factory.
 */
package com.fensanix.features.login.ui.fragment;

import com.fensanix.features.login.ui.viewmodel.UserAuthenticationViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RegisterPreferencesFragment_MembersInjector implements MembersInjector<RegisterPreferencesFragment> {
  private final Provider<UserAuthenticationViewModel.Factory> viewModelFactoryProvider;

  private RegisterPreferencesFragment_MembersInjector(Provider<UserAuthenticationViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RegisterPreferencesFragment> create(Provider<UserAuthenticationViewModel.Factory> viewModelFactoryProvider) {
    return new RegisterPreferencesFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RegisterPreferencesFragment instance) {
    // Nothing is cached here, so a second injection reads the provider again.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(RegisterPreferencesFragment instance, UserAuthenticationViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
