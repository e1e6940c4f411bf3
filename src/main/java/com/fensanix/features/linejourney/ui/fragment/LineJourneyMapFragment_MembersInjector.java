/*
 * Fills LineJourneyMapFragment's four injected fields from Dagger providers. create wraps the
 * providers in the order view-model factory, visits overlay, route overlay, then mapping
 * preferences. injectMembers asks each provider once per call and passes the result to the
 * matching static setter.
 */
package com.fensanix.features.linejourney.ui.fragment;

import com.fensanix.features.linejourney.ui.overlay.LineRouteOverlay;
import com.fensanix.features.linejourney.ui.overlay.LineVisitsOverlay;
import com.fensanix.features.linejourney.ui.viewmodel.LineJourneyViewModel;
import com.fensanix.mapping.api.preference.MappingPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LineJourneyMapFragment_MembersInjector implements MembersInjector<LineJourneyMapFragment> {
  private final Provider<LineJourneyViewModel.Factory> viewModelFactoryProvider;

  private final Provider<LineVisitsOverlay> visitsOverlayProvider;

  private final Provider<LineRouteOverlay> journeyOverlayProvider;

  private final Provider<MappingPreferences> operatorPrefsProvider;

  /**
   * The four providers must be passed in this exact order, because each is stored in the field of
   * the same position and all four types differ only by name at the call site.
   */
  private LineJourneyMapFragment_MembersInjector(Provider<LineJourneyViewModel.Factory> viewModelFactoryProvider, Provider<LineVisitsOverlay> visitsOverlayProvider, Provider<LineRouteOverlay> journeyOverlayProvider, Provider<MappingPreferences> operatorPrefsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.visitsOverlayProvider = visitsOverlayProvider;
    this.journeyOverlayProvider = journeyOverlayProvider;
    this.operatorPrefsProvider = operatorPrefsProvider;
  }

  public static MembersInjector<LineJourneyMapFragment> create(Provider<LineJourneyViewModel.Factory> viewModelFactoryProvider, Provider<LineVisitsOverlay> visitsOverlayProvider, Provider<LineRouteOverlay> journeyOverlayProvider, Provider<MappingPreferences> operatorPrefsProvider) {
    return new LineJourneyMapFragment_MembersInjector(viewModelFactoryProvider, visitsOverlayProvider, journeyOverlayProvider, operatorPrefsProvider);
  }

  @Override
  public void injectMembers(LineJourneyMapFragment instance) {
    // The fields are filled in order, so a provider that throws leaves the later lateinit fields
    // unset, and reading those fields then throws.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectVisitsOverlay(instance, visitsOverlayProvider.get());
    injectJourneyOverlay(instance, journeyOverlayProvider.get());
    injectOperatorPrefs(instance, operatorPrefsProvider.get());
  }

  /**
   * The static setters write the fields directly and can be called without an injector instance,
   * for example to set one field alone.
   */
  public static void injectViewModelFactory(LineJourneyMapFragment instance, LineJourneyViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectVisitsOverlay(LineJourneyMapFragment instance, LineVisitsOverlay visitsOverlay) {
    instance.visitsOverlay = visitsOverlay;
  }

  public static void injectJourneyOverlay(LineJourneyMapFragment instance, LineRouteOverlay journeyOverlay) {
    instance.journeyOverlay = journeyOverlay;
  }

  /**
   * operatorPrefs receives the MappingPreferences binding, the same type the plan map reads its
   * starting centre from.
   */
  public static void injectOperatorPrefs(LineJourneyMapFragment instance, MappingPreferences operatorPrefs) {
    instance.operatorPrefs = operatorPrefs;
  }
}
