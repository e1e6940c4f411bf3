/*
 * Wraps MooseModule.provideMapPreferences as a Dagger Factory that keeps the module and a Context
 * provider. get reads the Context, then calls the module through the static helper, which the
 * component can also call directly.
 */
package com.fensanix.moose.di;

import android.content.Context;

import com.fensanix.api.preference.MapPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MooseModule_ProvideMapPreferencesFactory implements Factory<MapPreferences> {
  private final MooseModule module;

  private final Provider<Context> contextProvider;

  private MooseModule_ProvideMapPreferencesFactory(MooseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MapPreferences get() {
    // Nothing is cached here: each get builds whatever the module returns, so single-instance
    // behaviour must come from whoever holds the factory.
    return provideMapPreferences(module, contextProvider.get());
  }

  public static MooseModule_ProvideMapPreferencesFactory create(MooseModule module, Provider<Context> contextProvider) {
    return new MooseModule_ProvideMapPreferencesFactory(module, contextProvider);
  }

  public static MapPreferences provideMapPreferences(MooseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapPreferences(context));
  }
}
