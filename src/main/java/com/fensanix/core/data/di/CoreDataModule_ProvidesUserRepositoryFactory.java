/*
 * Dagger factory for the UserRepository. It collects an OAuthTokenPreference, a LoginApiService
 * and an AccountApiService from three providers and passes them to the module's
 * providesUserRepository. Only the module and the providers are stored, so every get() resolves
 * the three dependencies again and builds through the module once more.
 */
package com.fensanix.core.data.di;

import com.fensanix.api.features.user.account.AccountApiService;
import com.fensanix.api.features.user.account.LoginApiService;
import com.fensanix.core.data.preferences.OAuthTokenPreference;
import com.fensanix.core.data.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CoreDataModule_ProvidesUserRepositoryFactory implements Factory<UserRepository> {
  private final CoreDataModule module;

  private final Provider<OAuthTokenPreference> preferencesProvider;

  private final Provider<LoginApiService> apiServiceProvider;

  private final Provider<AccountApiService> accountApiServiceProvider;

  private CoreDataModule_ProvidesUserRepositoryFactory(CoreDataModule module,
      Provider<OAuthTokenPreference> preferencesProvider,
      Provider<LoginApiService> apiServiceProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.accountApiServiceProvider = accountApiServiceProvider;
  }

  @Override
  public UserRepository get() {
    // Dependencies are resolved in argument order: token preference, then login service, then
    // account service, all before the module is called.
    return providesUserRepository(module, preferencesProvider.get(), apiServiceProvider.get(), accountApiServiceProvider.get());
  }

  public static CoreDataModule_ProvidesUserRepositoryFactory create(CoreDataModule module,
      Provider<OAuthTokenPreference> preferencesProvider,
      Provider<LoginApiService> apiServiceProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    return new CoreDataModule_ProvidesUserRepositoryFactory(module, preferencesProvider, apiServiceProvider, accountApiServiceProvider);
  }

  /**
   * Static form for callers that hold all three already; a null from the module throws rather than
   * being injected.
   */
  public static UserRepository providesUserRepository(CoreDataModule instance, OAuthTokenPreference preferences, LoginApiService apiService, AccountApiService accountApiService) {
    return Preconditions.checkNotNullFromProvides(instance.providesUserRepository(preferences, apiService, accountApiService));
  }
}
