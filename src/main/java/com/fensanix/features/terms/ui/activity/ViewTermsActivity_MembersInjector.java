/*
 * Sets the termsRepo field of a ViewTermsActivity. create keeps the provider. Each injectMembers
 * call draws one repository from it and hands that repository to injectTermsRepo, a static setter
 * that callers holding a repository may also use directly.
 */
package com.fensanix.features.terms.ui.activity;

import com.fensanix.features.terms.api.repository.TermsRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ViewTermsActivity_MembersInjector implements MembersInjector<ViewTermsActivity> {
  private final Provider<TermsRepository> termsRepoProvider;

  private ViewTermsActivity_MembersInjector(Provider<TermsRepository> termsRepoProvider) {
    this.termsRepoProvider = termsRepoProvider;
  }

  public static MembersInjector<ViewTermsActivity> create(Provider<TermsRepository> termsRepoProvider) {
    return new ViewTermsActivity_MembersInjector(termsRepoProvider);
  }

  @Override
  public void injectMembers(ViewTermsActivity instance) {
    injectTermsRepo(instance, termsRepoProvider.get());
  }

  public static void injectTermsRepo(ViewTermsActivity instance, TermsRepository termsRepo) {
    instance.termsRepo = termsRepo;
  }
}
