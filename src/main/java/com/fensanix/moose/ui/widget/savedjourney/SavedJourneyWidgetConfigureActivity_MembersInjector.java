/*
 * Fills the two injected fields of SavedJourneyWidgetConfigureActivity from Dagger providers.
 * create only stores the providers. injectMembers asks each provider for a value when injection
 * happens and assigns it through the matching static setter, which callers can also use directly
 * with ready-made values. Both fields are lateinit, so reading one before injectMembers has run
 * throws.
 */
package com.fensanix.moose.ui.widget.savedjourney;

import com.fensanix.core.data.preferences.FavouritesPreference;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SavedJourneyWidgetConfigureActivity_MembersInjector implements MembersInjector<SavedJourneyWidgetConfigureActivity> {
  private final Provider<FavouritesPreference> favouritePrefsProvider;

  private final Provider<SavedJourneyWidgetPreferences> widgetPreferencesProvider;

  private SavedJourneyWidgetConfigureActivity_MembersInjector(Provider<FavouritesPreference> favouritePrefsProvider, Provider<SavedJourneyWidgetPreferences> widgetPreferencesProvider) {
    this.favouritePrefsProvider = favouritePrefsProvider;
    this.widgetPreferencesProvider = widgetPreferencesProvider;
  }

  public static MembersInjector<SavedJourneyWidgetConfigureActivity> create(Provider<FavouritesPreference> favouritePrefsProvider, Provider<SavedJourneyWidgetPreferences> widgetPreferencesProvider) {
    return new SavedJourneyWidgetConfigureActivity_MembersInjector(favouritePrefsProvider, widgetPreferencesProvider);
  }

  @Override
  public void injectMembers(SavedJourneyWidgetConfigureActivity instance) {
    // Each get runs once per injection, so whether two activities share an object depends only on
    // how the providers passed to create are scoped.
    injectFavouritePrefs(instance, favouritePrefsProvider.get());
    injectWidgetPreferences(instance, widgetPreferencesProvider.get());
  }

  public static void injectFavouritePrefs(SavedJourneyWidgetConfigureActivity instance, FavouritesPreference favouritePrefs) {
    instance.favouritePrefs = favouritePrefs;
  }

  public static void injectWidgetPreferences(SavedJourneyWidgetConfigureActivity instance, SavedJourneyWidgetPreferences widgetPreferences) {
    instance.widgetPreferences = widgetPreferences;
  }
}
