/*
 * Fills a ViewPlanMapFragment with its journey plan map overlay, mapping preferences and journey
 * planner view model factory. create keeps one provider per dependency, and injectMembers reads
 * them in that order and passes each value to a static setter that writes the matching fragment
 * field.
 */
package com.fensanix.features.journeyplanner.ui.fragment;

import com.fensanix.features.journeyplanner.ui.view.overlays.JourneyPlanMapOverlay;
import com.fensanix.features.journeyplanner.ui.viewmodel.JourneyPlannerViewModel;
import com.fensanix.mapping.api.preference.MappingPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ViewPlanMapFragment_MembersInjector implements MembersInjector<ViewPlanMapFragment> {
  private final Provider<JourneyPlanMapOverlay> overlayProvider;

  private final Provider<MappingPreferences> mappingPreferencesProvider;

  private final Provider<JourneyPlannerViewModel.Factory> viewModelFactoryProvider;

  private ViewPlanMapFragment_MembersInjector(Provider<JourneyPlanMapOverlay> overlayProvider,
      Provider<MappingPreferences> mappingPreferencesProvider,
      Provider<JourneyPlannerViewModel.Factory> viewModelFactoryProvider) {
    this.overlayProvider = overlayProvider;
    this.mappingPreferencesProvider = mappingPreferencesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ViewPlanMapFragment> create(
      Provider<JourneyPlanMapOverlay> overlayProvider,
      Provider<MappingPreferences> mappingPreferencesProvider,
      Provider<JourneyPlannerViewModel.Factory> viewModelFactoryProvider) {
    return new ViewPlanMapFragment_MembersInjector(overlayProvider, mappingPreferencesProvider, viewModelFactoryProvider);
  }

  /**
   * Each call reads every provider again and overwrites all three fields. If the preferences
   * provider throws, the overlay is already set while the view model factory is left as it was,
   * because the steps run one after another with no rollback.
   */
  @Override
  public void injectMembers(ViewPlanMapFragment instance) {
    injectOverlay(instance, overlayProvider.get());
    injectMappingPreferences(instance, mappingPreferencesProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so it can be called on its own to set the overlay without building an injector.
   */
  public static void injectOverlay(ViewPlanMapFragment instance, JourneyPlanMapOverlay overlay) {
    instance.overlay = overlay;
  }

  public static void injectMappingPreferences(ViewPlanMapFragment instance,
      MappingPreferences mappingPreferences) {
    instance.mappingPreferences = mappingPreferences;
  }

  public static void injectViewModelFactory(ViewPlanMapFragment instance,
      JourneyPlannerViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
