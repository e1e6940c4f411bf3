/*
 * Sets the sign-in activity's view model factory field. injectMembers takes a fresh value from the
 * provider on each call and writes it through the static setter.
 */
package com.fensanix.features.login.ui.activity;

import com.fensanix.features.login.ui.viewmodel.UserAuthenticationViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UserAuthenticationActivity_MembersInjector implements MembersInjector<UserAuthenticationActivity> {
  private final Provider<UserAuthenticationViewModel.Factory> viewModelFactoryProvider;

  private UserAuthenticationActivity_MembersInjector(Provider<UserAuthenticationViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UserAuthenticationActivity> create(Provider<UserAuthenticationViewModel.Factory> viewModelFactoryProvider) {
    return new UserAuthenticationActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UserAuthenticationActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The static setter is a plain field write, usable with a factory resolved elsewhere; after it
   * runs, the activity's lazy viewModel can be built.
   */
  public static void injectViewModelFactory(UserAuthenticationActivity instance, UserAuthenticationViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
