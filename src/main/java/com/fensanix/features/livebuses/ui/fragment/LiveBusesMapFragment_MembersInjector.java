/*
 * Fills the map fragment's four injected fields from Dagger providers. injectMembers asks each
 * provider once per call, in declaration order, and hands each value to its static setter.
 */
package com.fensanix.features.livebuses.ui.fragment;

import com.fensanix.features.livebuses.ui.view.overlays.StopBusesMapOverlay;
import com.fensanix.features.livebuses.ui.viewmodel.LiveBusesViewModel;
import com.fensanix.mapping.api.preference.MappingPreferences;
import com.fensanix.moose.ui.markers.StopMarkerRenderer;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LiveBusesMapFragment_MembersInjector implements MembersInjector<LiveBusesMapFragment> {
  private final Provider<LiveBusesViewModel.Factory> viewModelFactoryProvider;

  private final Provider<MappingPreferences> operatorPrefsProvider;

  private final Provider<StopBusesMapOverlay> liveBusesMapOverlayProvider;

  private final Provider<StopMarkerRenderer> stopMarkerRendererProvider;

  /**
   * Only stores the providers; create() is the way in, since the constructor is private.
   */
  private LiveBusesMapFragment_MembersInjector(Provider<LiveBusesViewModel.Factory> viewModelFactoryProvider, Provider<MappingPreferences> operatorPrefsProvider, Provider<StopBusesMapOverlay> liveBusesMapOverlayProvider, Provider<StopMarkerRenderer> stopMarkerRendererProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.operatorPrefsProvider = operatorPrefsProvider;
    this.liveBusesMapOverlayProvider = liveBusesMapOverlayProvider;
    this.stopMarkerRendererProvider = stopMarkerRendererProvider;
  }

  public static MembersInjector<LiveBusesMapFragment> create(Provider<LiveBusesViewModel.Factory> viewModelFactoryProvider, Provider<MappingPreferences> operatorPrefsProvider, Provider<StopBusesMapOverlay> liveBusesMapOverlayProvider, Provider<StopMarkerRenderer> stopMarkerRendererProvider) {
    return new LiveBusesMapFragment_MembersInjector(viewModelFactoryProvider, operatorPrefsProvider, liveBusesMapOverlayProvider, stopMarkerRendererProvider);
  }

  /**
   * Each call resolves every provider again, so injecting the same fragment twice replaces all
   * four fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(LiveBusesMapFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectOperatorPrefs(instance, operatorPrefsProvider.get());
    injectLiveBusesMapOverlay(instance, liveBusesMapOverlayProvider.get());
    injectStopMarkerRenderer(instance, stopMarkerRendererProvider.get());
  }

  /**
   * The static setters write one field each and can be called alone, with a value the caller
   * already holds.
   */
  public static void injectViewModelFactory(LiveBusesMapFragment instance, LiveBusesViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * These preferences supply the starting center for a newly created map.
   */
  public static void injectOperatorPrefs(LiveBusesMapFragment instance, MappingPreferences operatorPrefs) {
    instance.operatorPrefs = operatorPrefs;
  }

  /**
   * The overlay written here is the one the fragment registers with its map in bindUi.
   */
  public static void injectLiveBusesMapOverlay(LiveBusesMapFragment instance, StopBusesMapOverlay liveBusesMapOverlay) {
    instance.liveBusesMapOverlay = liveBusesMapOverlay;
  }

  public static void injectStopMarkerRenderer(LiveBusesMapFragment instance, StopMarkerRenderer stopMarkerRenderer) {
    instance.stopMarkerRenderer = stopMarkerRenderer;
  }
}
