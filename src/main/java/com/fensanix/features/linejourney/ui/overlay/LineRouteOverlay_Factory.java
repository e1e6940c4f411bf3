/*
 * Supplies LineRouteOverlay instances to Dagger by building each one with a no-argument
 * constructor and then setting four collaborators through LiveVehiclesMapOverlay_MembersInjector:
 * lines, vehicles, shapes and a vehicle marker renderer. create stores the four providers. get
 * builds the overlay, pulls one value from each provider, hands each value to the injector and
 * then returns the overlay.
 */
package com.fensanix.features.linejourney.ui.overlay;

import com.fensanix.features.explore.api.provider.LinesProvider;
import com.fensanix.features.explore.api.provider.ShapesProvider;
import com.fensanix.features.explore.api.provider.VehiclesProvider;
import com.fensanix.features.explore.ui.overlays.LiveVehiclesMapOverlay_MembersInjector;
import com.fensanix.moose.ui.markers.VehicleMarkerRenderer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LineRouteOverlay_Factory implements Factory<LineRouteOverlay> {
  private final Provider<LinesProvider> linesProvider;

  private final Provider<VehiclesProvider> vehiclesProvider;

  private final Provider<ShapesProvider> shapesProvider;

  private final Provider<VehicleMarkerRenderer> markerRendererProvider;

  private LineRouteOverlay_Factory(Provider<LinesProvider> linesProvider,
      Provider<VehiclesProvider> vehiclesProvider, Provider<ShapesProvider> shapesProvider,
      Provider<VehicleMarkerRenderer> markerRendererProvider) {
    this.linesProvider = linesProvider;
    this.vehiclesProvider = vehiclesProvider;
    this.shapesProvider = shapesProvider;
    this.markerRendererProvider = markerRendererProvider;
  }

  @Override
  public LineRouteOverlay get() {
    // The overlay exists before any dependency is set, so its constructor cannot use the four
    // values. They are present only after the injector calls below have finished.
    LineRouteOverlay instance = newInstance();
    LiveVehiclesMapOverlay_MembersInjector.injectLinesProvider(instance, linesProvider.get());
    LiveVehiclesMapOverlay_MembersInjector.injectVehiclesProvider(instance, vehiclesProvider.get());
    LiveVehiclesMapOverlay_MembersInjector.injectShapesProvider(instance, shapesProvider.get());
    LiveVehiclesMapOverlay_MembersInjector.injectMarkerRenderer(instance, markerRendererProvider.get());
    return instance;
  }

  public static LineRouteOverlay_Factory create(Provider<LinesProvider> linesProvider,
      Provider<VehiclesProvider> vehiclesProvider, Provider<ShapesProvider> shapesProvider,
      Provider<VehicleMarkerRenderer> markerRendererProvider) {
    return new LineRouteOverlay_Factory(linesProvider, vehiclesProvider, shapesProvider, markerRendererProvider);
  }

  /**
   * Builds a bare overlay. A caller that uses this directly must set the four dependencies itself,
   * as get does.
   */
  public static LineRouteOverlay newInstance() {
    return new LineRouteOverlay();
  }
}
