/*
 * Dagger factory for the OAuthTokenPreference, which the module builds from a Context. Each get()
 * obtains that Context from its provider and calls providesOAuthTokenPreferences again, with
 * nothing held in the factory.
 */
package com.fensanix.core.data.di;

import android.content.Context;

import com.fensanix.core.data.preferences.OAuthTokenPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CoreDataModule_ProvidesOAuthTokenPreferencesFactory implements Factory<OAuthTokenPreference> {
  private final CoreDataModule module;

  private final Provider<Context> contextProvider;

  private CoreDataModule_ProvidesOAuthTokenPreferencesFactory(CoreDataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OAuthTokenPreference get() {
    return providesOAuthTokenPreferences(module, contextProvider.get());
  }

  public static CoreDataModule_ProvidesOAuthTokenPreferencesFactory create(CoreDataModule module,
      Provider<Context> contextProvider) {
    return new CoreDataModule_ProvidesOAuthTokenPreferencesFactory(module, contextProvider);
  }

  /**
   * Direct form taking the Context, so a caller can build the preference without a factory object;
   * checkNotNullFromProvides rejects a null from the module.
   */
  public static OAuthTokenPreference providesOAuthTokenPreferences(CoreDataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesOAuthTokenPreferences(context));
  }
}
