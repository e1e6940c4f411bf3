/*
 * Dagger factory for the FavouritesPreference: it asks its provider for a SharedPreferences and
 * hands it to the module's provideFavouritesPreferences. Nothing is cached here, so each get()
 * calls the module again.
 */
package com.fensanix.core.data.di;

import android.content.SharedPreferences;

import com.fensanix.core.data.preferences.FavouritesPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CoreDataModule_ProvideFavouritesPreferencesFactory implements Factory<FavouritesPreference> {
  private final CoreDataModule module;

  private final Provider<SharedPreferences> prefsProvider;

  private CoreDataModule_ProvideFavouritesPreferencesFactory(CoreDataModule module,
      Provider<SharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public FavouritesPreference get() {
    return provideFavouritesPreferences(module, prefsProvider.get());
  }

  public static CoreDataModule_ProvideFavouritesPreferencesFactory create(CoreDataModule module,
      Provider<SharedPreferences> prefsProvider) {
    return new CoreDataModule_ProvideFavouritesPreferencesFactory(module, prefsProvider);
  }

  /**
   * Static entry point for callers that already hold the SharedPreferences; a null returned by the
   * module method raises an error rather than reaching the caller.
   */
  public static FavouritesPreference provideFavouritesPreferences(CoreDataModule instance, SharedPreferences prefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideFavouritesPreferences(prefs));
  }
}
