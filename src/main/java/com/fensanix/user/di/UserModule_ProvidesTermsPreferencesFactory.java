/*
 * Supplies the TermsPreference that UserModule builds from a Context read from its provider
 * whenever get() runs.
 */
package com.fensanix.user.di;

import android.content.Context;

import com.fensanix.features.terms.api.preference.TermsPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserModule_ProvidesTermsPreferencesFactory implements Factory<TermsPreference> {
  private final UserModule module;

  private final Provider<Context> contextProvider;

  private UserModule_ProvidesTermsPreferencesFactory(UserModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TermsPreference get() {
    // Each call fetches the context and constructs through the module again; this factory keeps no
    // instance.
    return providesTermsPreferences(module, contextProvider.get());
  }

  public static UserModule_ProvidesTermsPreferencesFactory create(UserModule module, Provider<Context> contextProvider) {
    return new UserModule_ProvidesTermsPreferencesFactory(module, contextProvider);
  }

  public static TermsPreference providesTermsPreferences(UserModule instance, Context context) {
    // A null from the module is rejected with an exception.
    return Preconditions.checkNotNullFromProvides(instance.providesTermsPreferences(context));
  }
}
