/*
 * Supplies the view model factory from three providers: one each for the user repository, the
 * terms repository and the preference API service. create only stores the providers; get reads all
 * three and passes them, in constructor order, to newInstance, which also serves callers holding
 * ready values.
 */
package com.fensanix.features.login.ui.viewmodel;

import com.fensanix.api.features.user.terms.UserPreferenceApiService;
import com.fensanix.core.data.repository.UserRepository;
import com.fensanix.features.terms.api.repository.TermsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserAuthenticationViewModel_Factory_Factory implements Factory<UserAuthenticationViewModel.Factory> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TermsRepository> termsRepositoryProvider;

  private final Provider<UserPreferenceApiService> userPreferenceApiProvider;

  /**
   * Providers are kept rather than values, so nothing is resolved before the first get.
   */
  private UserAuthenticationViewModel_Factory_Factory(Provider<UserRepository> userRepositoryProvider, Provider<TermsRepository> termsRepositoryProvider, Provider<UserPreferenceApiService> userPreferenceApiProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.termsRepositoryProvider = termsRepositoryProvider;
    this.userPreferenceApiProvider = userPreferenceApiProvider;
  }

  @Override
  public UserAuthenticationViewModel.Factory get() {
    // Each call constructs a new factory, and the three providers are asked again, so any sharing
    // comes from their own scopes.
    return newInstance(userRepositoryProvider.get(), termsRepositoryProvider.get(), userPreferenceApiProvider.get());
  }

  public static UserAuthenticationViewModel_Factory_Factory create(Provider<UserRepository> userRepositoryProvider, Provider<TermsRepository> termsRepositoryProvider, Provider<UserPreferenceApiService> userPreferenceApiProvider) {
    return new UserAuthenticationViewModel_Factory_Factory(userRepositoryProvider, termsRepositoryProvider, userPreferenceApiProvider);
  }

  public static UserAuthenticationViewModel.Factory newInstance(UserRepository userRepository, TermsRepository termsRepository, UserPreferenceApiService userPreferenceApi) {
    return new UserAuthenticationViewModel.Factory(userRepository, termsRepository, userPreferenceApi);
  }
}
