/*
 * Supplies StopBusesMapOverlay instances to Dagger using both constructor and member injection.
 * The stop marker renderer and the favourites preference go through the constructor via
 * newInstance. Lines, vehicles, shapes and the vehicle marker renderer are set afterwards through
 * LiveVehiclesMapOverlay_MembersInjector, the same injector the line route overlay factory uses.
 * create stores all six providers, and every get call reads each of them once.
 */
package com.fensanix.features.livebuses.ui.view.overlays;

import com.fensanix.core.data.preferences.FavouritesPreference;
import com.fensanix.features.explore.api.provider.LinesProvider;
import com.fensanix.features.explore.api.provider.ShapesProvider;
import com.fensanix.features.explore.api.provider.VehiclesProvider;
import com.fensanix.features.explore.ui.overlays.LiveVehiclesMapOverlay_MembersInjector;
import com.fensanix.moose.ui.markers.StopMarkerRenderer;
import com.fensanix.moose.ui.markers.VehicleMarkerRenderer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StopBusesMapOverlay_Factory implements Factory<StopBusesMapOverlay> {
  /**
   * The first two providers feed the constructor, and the remaining four feed the member injector.
   */
  private final Provider<StopMarkerRenderer> stopMarkerRendererProvider;

  private final Provider<FavouritesPreference> favouritesPreferencesProvider;

  private final Provider<LinesProvider> linesProvider;

  private final Provider<VehiclesProvider> vehiclesProvider;

  private final Provider<ShapesProvider> shapesProvider;

  private final Provider<VehicleMarkerRenderer> markerRendererProvider;

  private StopBusesMapOverlay_Factory(Provider<StopMarkerRenderer> stopMarkerRendererProvider,
      Provider<FavouritesPreference> favouritesPreferencesProvider,
      Provider<LinesProvider> linesProvider, Provider<VehiclesProvider> vehiclesProvider,
      Provider<ShapesProvider> shapesProvider,
      Provider<VehicleMarkerRenderer> markerRendererProvider) {
    this.stopMarkerRendererProvider = stopMarkerRendererProvider;
    this.favouritesPreferencesProvider = favouritesPreferencesProvider;
    this.linesProvider = linesProvider;
    this.vehiclesProvider = vehiclesProvider;
    this.shapesProvider = shapesProvider;
    this.markerRendererProvider = markerRendererProvider;
  }

  @Override
  public StopBusesMapOverlay get() {
    // Constructor arguments come first. The four member values below are set only after the object
    // exists, so the constructor sees the stop renderer and favourites but not the lines,
    // vehicles, shapes or vehicle marker renderer.
    StopBusesMapOverlay instance = newInstance(stopMarkerRendererProvider.get(), favouritesPreferencesProvider.get());
    LiveVehiclesMapOverlay_MembersInjector.injectLinesProvider(instance, linesProvider.get());
    LiveVehiclesMapOverlay_MembersInjector.injectVehiclesProvider(instance, vehiclesProvider.get());
    LiveVehiclesMapOverlay_MembersInjector.injectShapesProvider(instance, shapesProvider.get());
    LiveVehiclesMapOverlay_MembersInjector.injectMarkerRenderer(instance, markerRendererProvider.get());
    return instance;
  }

  public static StopBusesMapOverlay_Factory create(
      Provider<StopMarkerRenderer> stopMarkerRendererProvider,
      Provider<FavouritesPreference> favouritesPreferencesProvider,
      Provider<LinesProvider> linesProvider, Provider<VehiclesProvider> vehiclesProvider,
      Provider<ShapesProvider> shapesProvider,
      Provider<VehicleMarkerRenderer> markerRendererProvider) {
    return new StopBusesMapOverlay_Factory(stopMarkerRendererProvider, favouritesPreferencesProvider, linesProvider, vehiclesProvider, shapesProvider, markerRendererProvider);
  }

  /**
   * Takes only the two constructor dependencies. An overlay built this way lacks the four member
   * values until something sets them.
   */
  public static StopBusesMapOverlay newInstance(StopMarkerRenderer stopMarkerRenderer,
      FavouritesPreference favouritesPreferences) {
    return new StopBusesMapOverlay(stopMarkerRenderer, favouritesPreferences);
  }
}
