/*
 * Supplies a TermsUiModule by passing a Context, resolved on each get(), to
 * UserModule.providesTermsUiModule.
 */
package com.fensanix.user.di;

import android.content.Context;

import com.fensanix.features.terms.di.TermsUiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserModule_ProvidesTermsUiModuleFactory implements Factory<TermsUiModule> {
  private final UserModule module;

  private final Provider<Context> contextProvider;

  private UserModule_ProvidesTermsUiModuleFactory(UserModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TermsUiModule get() {
    // No result is stored here, so each call builds through the module again.
    return providesTermsUiModule(module, contextProvider.get());
  }

  public static UserModule_ProvidesTermsUiModuleFactory create(UserModule module, Provider<Context> contextProvider) {
    return new UserModule_ProvidesTermsUiModuleFactory(module, contextProvider);
  }

  public static TermsUiModule providesTermsUiModule(UserModule instance, Context context) {
    // Null from the module method raises an exception instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesTermsUiModule(context));
  }
}
