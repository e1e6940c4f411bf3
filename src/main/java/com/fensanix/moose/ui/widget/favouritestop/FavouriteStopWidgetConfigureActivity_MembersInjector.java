/*
 * Fills the three injected fields of a FavouriteStopWidgetConfigureActivity: its favourites
 * preference, its widget preferences and its stop helper. create() stores one provider per field.
 * injectMembers reads each provider once, in the order listed, and writes each value into the
 * activity through the static inject methods.
 */
package com.fensanix.moose.ui.widget.favouritestop;

import com.fensanix.api.helper.StopsHelper;
import com.fensanix.core.data.preferences.FavouritesPreference;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FavouriteStopWidgetConfigureActivity_MembersInjector implements MembersInjector<FavouriteStopWidgetConfigureActivity> {
  private final Provider<FavouritesPreference> favouritePrefsProvider;

  private final Provider<FavouriteStopWidgetPreferences> preferencesProvider;

  private final Provider<StopsHelper> stopHelperProvider;

  /**
   * Holds only providers, so no dependency is built until injectMembers runs.
   */
  private FavouriteStopWidgetConfigureActivity_MembersInjector(Provider<FavouritesPreference> favouritePrefsProvider, Provider<FavouriteStopWidgetPreferences> preferencesProvider, Provider<StopsHelper> stopHelperProvider) {
    this.favouritePrefsProvider = favouritePrefsProvider;
    this.preferencesProvider = preferencesProvider;
    this.stopHelperProvider = stopHelperProvider;
  }

  public static MembersInjector<FavouriteStopWidgetConfigureActivity> create(Provider<FavouritesPreference> favouritePrefsProvider, Provider<FavouriteStopWidgetPreferences> preferencesProvider, Provider<StopsHelper> stopHelperProvider) {
    return new FavouriteStopWidgetConfigureActivity_MembersInjector(favouritePrefsProvider, preferencesProvider, stopHelperProvider);
  }

  /**
   * The fields are set only when this method or the static inject methods are called.
   */
  @Override
  public void injectMembers(FavouriteStopWidgetConfigureActivity instance) {
    // Each value is fetched at injection time, so a provider that returns new objects gives each
    // activity its own instance.
    injectFavouritePrefs(instance, favouritePrefsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectStopHelper(instance, stopHelperProvider.get());
  }

  /**
   * Each static setter assigns one field directly with a value the caller already has, without any
   * provider.
   */
  public static void injectFavouritePrefs(FavouriteStopWidgetConfigureActivity instance, FavouritesPreference favouritePrefs) {
    instance.favouritePrefs = favouritePrefs;
  }

  public static void injectPreferences(FavouriteStopWidgetConfigureActivity instance, FavouriteStopWidgetPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectStopHelper(FavouriteStopWidgetConfigureActivity instance, StopsHelper stopHelper) {
    instance.stopHelper = stopHelper;
  }
}
