/*
 * Fills six fields of an ExploreActivity after the activity object exists: a live-vehicles map
 * overlay, prompt preferences, map preferences, a location repository, mapping preferences and a
 * list of map banners. create stores one provider per field. injectMembers then asks each provider
 * for a value and writes it through a matching static method. The static methods assign the
 * activity's fields directly, so those fields must be visible to this package and cannot be final.
 */
package com.fensanix.features.explore.ui.activity;

import com.fensanix.api.preference.MapPreferences;
import com.fensanix.api.preference.PromptPreferences;
import com.fensanix.features.explore.di.ExploreBanners;
import com.fensanix.features.explore.ui.banners.MapBanner;
import com.fensanix.features.explore.ui.overlays.LiveVehiclesMapOverlay;
import com.fensanix.mapping.api.preference.MappingPreferences;
import com.fensanix.mapping.api.repository.LocationRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

import java.util.ArrayList;

public final class ExploreActivity_MembersInjector implements MembersInjector<ExploreActivity> {
  private final Provider<LiveVehiclesMapOverlay> liveVehiclesMapOverlayProvider;

  private final Provider<PromptPreferences> promptsPreferencesProvider;

  private final Provider<MapPreferences> mapPreferencesProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<MappingPreferences> mappingPreferencesProvider;

  private final Provider<ArrayList<MapBanner>> bannersProvider;

  /**
   * Private, so instances come only from create, which returns them as the MembersInjector
   * interface type.
   */
  private ExploreActivity_MembersInjector(
      Provider<LiveVehiclesMapOverlay> liveVehiclesMapOverlayProvider,
      Provider<PromptPreferences> promptsPreferencesProvider,
      Provider<MapPreferences> mapPreferencesProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<MappingPreferences> mappingPreferencesProvider,
      Provider<ArrayList<MapBanner>> bannersProvider) {
    this.liveVehiclesMapOverlayProvider = liveVehiclesMapOverlayProvider;
    this.promptsPreferencesProvider = promptsPreferencesProvider;
    this.mapPreferencesProvider = mapPreferencesProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.mappingPreferencesProvider = mappingPreferencesProvider;
    this.bannersProvider = bannersProvider;
  }

  public static MembersInjector<ExploreActivity> create(
      Provider<LiveVehiclesMapOverlay> liveVehiclesMapOverlayProvider,
      Provider<PromptPreferences> promptsPreferencesProvider,
      Provider<MapPreferences> mapPreferencesProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<MappingPreferences> mappingPreferencesProvider,
      Provider<ArrayList<MapBanner>> bannersProvider) {
    return new ExploreActivity_MembersInjector(liveVehiclesMapOverlayProvider, promptsPreferencesProvider, mapPreferencesProvider, locationRepositoryProvider, mappingPreferencesProvider, bannersProvider);
  }

  @Override
  public void injectMembers(ExploreActivity instance) {
    injectLiveVehiclesMapOverlay(instance, liveVehiclesMapOverlayProvider.get());
    injectPromptsPreferences(instance, promptsPreferencesProvider.get());
    injectMapPreferences(instance, mapPreferencesProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectMappingPreferences(instance, mappingPreferencesProvider.get());
    injectBanners(instance, bannersProvider.get());
  }

  /**
   * Each static inject method sets one field and can be called on its own, to set that field
   * without the other five providers.
   */
  public static void injectLiveVehiclesMapOverlay(ExploreActivity instance,
      LiveVehiclesMapOverlay liveVehiclesMapOverlay) {
    instance.liveVehiclesMapOverlay = liveVehiclesMapOverlay;
  }

  public static void injectPromptsPreferences(ExploreActivity instance,
      PromptPreferences promptsPreferences) {
    instance.promptsPreferences = promptsPreferences;
  }

  public static void injectMapPreferences(ExploreActivity instance, MapPreferences mapPreferences) {
    instance.mapPreferences = mapPreferences;
  }

  public static void injectLocationRepository(ExploreActivity instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }

  public static void injectMappingPreferences(ExploreActivity instance,
      MappingPreferences mappingPreferences) {
    instance.mappingPreferences = mappingPreferences;
  }

  /**
   * The ExploreBanners annotation ties this method to the qualified ArrayList<MapBanner> binding
   * that bannersProvider supplies.
   */
  @ExploreBanners
  public static void injectBanners(ExploreActivity instance, ArrayList<MapBanner> banners) {
    // The activity keeps the same list object the provider returned. No copy is made, so changes
    // made through either reference show in both.
    instance.banners = banners;
  }
}
