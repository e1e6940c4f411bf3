/*
 * Sets the termsRepo field of a TermsActivity. create keeps the provider. injectMembers draws one
 * repository from it on each call and writes it through injectTermsRepo, which a caller can also
 * use directly with a repository of its own.
 */
package com.fensanix.features.terms.ui.activity;

import com.fensanix.features.terms.api.repository.TermsRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TermsActivity_MembersInjector implements MembersInjector<TermsActivity> {
  private final Provider<TermsRepository> termsRepoProvider;

  private TermsActivity_MembersInjector(Provider<TermsRepository> termsRepoProvider) {
    this.termsRepoProvider = termsRepoProvider;
  }

  public static MembersInjector<TermsActivity> create(Provider<TermsRepository> termsRepoProvider) {
    return new TermsActivity_MembersInjector(termsRepoProvider);
  }

  @Override
  public void injectMembers(TermsActivity instance) {
    injectTermsRepo(instance, termsRepoProvider.get());
  }

  public static void injectTermsRepo(TermsActivity instance, TermsRepository termsRepo) {
    instance.termsRepo = termsRepo;
  }
}
