/*
 * Builds a LineVisitsOverlay for Dagger from a stop marker renderer and the favourites preference.
 * Each get() asks both providers again and constructs a new overlay, so no instance is kept here.
 * newInstance does the same construction for callers that already hold both values.
 */
package com.fensanix.features.linejourney.ui.overlay;

import com.fensanix.core.data.preferences.FavouritesPreference;
import com.fensanix.moose.ui.markers.StopMarkerRenderer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LineVisitsOverlay_Factory implements Factory<LineVisitsOverlay> {
  private final Provider<StopMarkerRenderer> rendererProvider;

  private final Provider<FavouritesPreference> favouritesPreferenceProvider;

  private LineVisitsOverlay_Factory(Provider<StopMarkerRenderer> rendererProvider,
      Provider<FavouritesPreference> favouritesPreferenceProvider) {
    this.rendererProvider = rendererProvider;
    this.favouritesPreferenceProvider = favouritesPreferenceProvider;
  }

  @Override
  public LineVisitsOverlay get() {
    return newInstance(rendererProvider.get(), favouritesPreferenceProvider.get());
  }

  /**
   * The providers are stored, not called, so nothing is resolved until get().
   */
  public static LineVisitsOverlay_Factory create(Provider<StopMarkerRenderer> rendererProvider,
      Provider<FavouritesPreference> favouritesPreferenceProvider) {
    return new LineVisitsOverlay_Factory(rendererProvider, favouritesPreferenceProvider);
  }

  public static LineVisitsOverlay newInstance(StopMarkerRenderer renderer,
      FavouritesPreference favouritesPreference) {
    return new LineVisitsOverlay(renderer, favouritesPreference);
  }
}
