/*
 * Turns MooseModule.providePromptPreferences into a Factory<PromptPreferences>. create stores the
 * module and a Context provider, and get passes the current Context to the static helper.
 */
package com.fensanix.moose.di;

import android.content.Context;

import com.fensanix.api.preference.PromptPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MooseModule_ProvidePromptPreferencesFactory implements Factory<PromptPreferences> {
  private final MooseModule module;

  private final Provider<Context> contextProvider;

  private MooseModule_ProvidePromptPreferencesFactory(MooseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PromptPreferences get() {
    return providePromptPreferences(module, contextProvider.get());
  }

  public static MooseModule_ProvidePromptPreferencesFactory create(MooseModule module, Provider<Context> contextProvider) {
    return new MooseModule_ProvidePromptPreferencesFactory(module, contextProvider);
  }

  public static PromptPreferences providePromptPreferences(MooseModule instance, Context context) {
    // The call goes through the module instance, so a subclass that overrides
    // providePromptPreferences is used. A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePromptPreferences(context));
  }
}
