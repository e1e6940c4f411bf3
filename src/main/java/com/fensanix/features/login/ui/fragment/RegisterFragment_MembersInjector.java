/*
 * Fills the registration fragment's two injected fields from two providers kept at creation.
 * injectMembers reads each provider and hands the value to a static setter; the setters also serve
 * callers that already hold the objects.
 */
package com.fensanix.features.login.ui.fragment;

import com.fensanix.features.login.ui.view.presenter.RegistrationViewPresenter;
import com.fensanix.features.login.ui.viewmodel.UserAuthenticationViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<RegistrationViewPresenter> presenterProvider;

  private final Provider<UserAuthenticationViewModel.Factory> viewModelFactoryProvider;

  private RegisterFragment_MembersInjector(Provider<RegistrationViewPresenter> presenterProvider, Provider<UserAuthenticationViewModel.Factory> viewModelFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RegisterFragment> create(Provider<RegistrationViewPresenter> presenterProvider, Provider<UserAuthenticationViewModel.Factory> viewModelFactoryProvider) {
    return new RegisterFragment_MembersInjector(presenterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    // The presenter is set first, then the factory; both are read fresh from their providers on
    // each call.
    injectPresenter(instance, presenterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectPresenter(RegisterFragment instance, RegistrationViewPresenter presenter) {
    // Java can write the field directly because a Kotlin lateinit property exposes its backing
    // field with the property's visibility.
    instance.presenter = presenter;
  }

  public static void injectViewModelFactory(RegisterFragment instance, UserAuthenticationViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
