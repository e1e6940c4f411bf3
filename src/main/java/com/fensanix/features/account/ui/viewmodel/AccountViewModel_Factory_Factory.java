/*
 * Dagger's factory for AccountViewModel.Factory. create stores one provider for the repository and
 * one for the preference API, and get pulls a value from each and builds the factory through
 * newInstance.
 */
package com.fensanix.features.account.ui.viewmodel;

import com.fensanix.api.features.user.terms.UserPreferenceApiService;
import com.fensanix.core.data.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountViewModel_Factory_Factory implements Factory<AccountViewModel.Factory> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserPreferenceApiService> userPreferenceApiProvider;

  private AccountViewModel_Factory_Factory(Provider<UserRepository> userRepositoryProvider, Provider<UserPreferenceApiService> userPreferenceApiProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userPreferenceApiProvider = userPreferenceApiProvider;
  }

  @Override
  public AccountViewModel.Factory get() {
    // Both providers are called again on every get, so each call yields a new
    // AccountViewModel.Factory.
    return newInstance(userRepositoryProvider.get(), userPreferenceApiProvider.get());
  }

  public static AccountViewModel_Factory_Factory create(Provider<UserRepository> userRepositoryProvider, Provider<UserPreferenceApiService> userPreferenceApiProvider) {
    return new AccountViewModel_Factory_Factory(userRepositoryProvider, userPreferenceApiProvider);
  }

  /**
   * Builds the factory from values already in hand, without any provider.
   */
  public static AccountViewModel.Factory newInstance(UserRepository userRepository, UserPreferenceApiService userPreferenceApi) {
    return new AccountViewModel.Factory(userRepository, userPreferenceApi);
  }
}
