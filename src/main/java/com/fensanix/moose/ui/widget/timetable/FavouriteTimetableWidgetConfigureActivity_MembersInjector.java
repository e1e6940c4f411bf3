/*
 * Fills the four injected fields of FavouriteTimetableWidgetConfigureActivity from Dagger
 * providers. create keeps one provider per field. injectMembers asks each provider for a value and
 * assigns it through the matching static setter, in this order: features, favourites, preferences,
 * lines repository. The setters are public, so a caller can set the fields by hand without going
 * through providers.
 */
package com.fensanix.moose.ui.widget.timetable;

import com.fensanix.config.api.ConfigFeatureKey;
import com.fensanix.core.data.repository.FavouritesRepository;
import com.fensanix.features.lines.api.repository.LinesRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

import java.util.Map;

public final class FavouriteTimetableWidgetConfigureActivity_MembersInjector implements MembersInjector<FavouriteTimetableWidgetConfigureActivity> {
  /**
   * The whole feature map arrives as one value. Looking up a key that the map lacks gives null,
   * not false.
   */
  private final Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider;

  private final Provider<FavouritesRepository> favouritesProvider;

  private final Provider<FavouriteTimetableWidgetPreferences> preferencesProvider;

  private final Provider<LinesRepository> linesRepositoryProvider;

  private FavouriteTimetableWidgetConfigureActivity_MembersInjector(Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider, Provider<FavouritesRepository> favouritesProvider, Provider<FavouriteTimetableWidgetPreferences> preferencesProvider, Provider<LinesRepository> linesRepositoryProvider) {
    this.featuresProvider = featuresProvider;
    this.favouritesProvider = favouritesProvider;
    this.preferencesProvider = preferencesProvider;
    this.linesRepositoryProvider = linesRepositoryProvider;
  }

  public static MembersInjector<FavouriteTimetableWidgetConfigureActivity> create(Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider, Provider<FavouritesRepository> favouritesProvider, Provider<FavouriteTimetableWidgetPreferences> preferencesProvider, Provider<LinesRepository> linesRepositoryProvider) {
    return new FavouriteTimetableWidgetConfigureActivity_MembersInjector(featuresProvider, favouritesProvider, preferencesProvider, linesRepositoryProvider);
  }

  /**
   * Must run before the activity touches any of the four lateinit fields, which stay unset until
   * then.
   */
  @Override
  public void injectMembers(FavouriteTimetableWidgetConfigureActivity instance) {
    // Each provider's get is called once per injection, so a provider that builds new objects
    // gives every activity instance its own copy.
    injectFeatures(instance, featuresProvider.get());
    injectFavourites(instance, favouritesProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectLinesRepository(instance, linesRepositoryProvider.get());
  }

  public static void injectFeatures(FavouriteTimetableWidgetConfigureActivity instance, Map<ConfigFeatureKey, Boolean> features) {
    instance.features = features;
  }

  public static void injectFavourites(FavouriteTimetableWidgetConfigureActivity instance, FavouritesRepository favourites) {
    instance.favourites = favourites;
  }

  public static void injectPreferences(FavouriteTimetableWidgetConfigureActivity instance, FavouriteTimetableWidgetPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectLinesRepository(FavouriteTimetableWidgetConfigureActivity instance, LinesRepository linesRepository) {
    instance.linesRepository = linesRepository;
  }
}
