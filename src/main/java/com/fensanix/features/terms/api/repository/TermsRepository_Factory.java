/*
 * Builds TermsRepository from a terms API service and the terms preference. Each get() draws one
 * value from each provider and calls newInstance, which runs the constructor, so every call yields
 * a new repository.
 */
package com.fensanix.features.terms.api.repository;

import com.fensanix.api.features.user.terms.TermsApiService;
import com.fensanix.features.terms.api.preference.TermsPreference;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TermsRepository_Factory implements Factory<TermsRepository> {
  private final Provider<TermsApiService> apiProvider;

  private final Provider<TermsPreference> preferenceProvider;

  private TermsRepository_Factory(Provider<TermsApiService> apiProvider, Provider<TermsPreference> preferenceProvider) {
    this.apiProvider = apiProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public TermsRepository get() {
    return newInstance(apiProvider.get(), preferenceProvider.get());
  }

  public static TermsRepository_Factory create(Provider<TermsApiService> apiProvider, Provider<TermsPreference> preferenceProvider) {
    return new TermsRepository_Factory(apiProvider, preferenceProvider);
  }

  /**
   * Builds a repository straight from both values, so a caller holding them needs no provider.
   */
  public static TermsRepository newInstance(TermsApiService api, TermsPreference preference) {
    return new TermsRepository(api, preference);
  }
}
