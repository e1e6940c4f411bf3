/*
 * Assigns the four dependencies of a LiveVehiclesMapOverlay from Dagger providers: lines,
 * vehicles, shapes and a marker renderer. injectMembers resolves each provider and passes the
 * result to a static setter. LiveVehiclesMapOverlay_Factory calls the same setters after
 * constructing an overlay, so both paths write the fields through one set of methods.
 */
package com.fensanix.features.explore.ui.overlays;

import com.fensanix.features.explore.api.provider.LinesProvider;
import com.fensanix.features.explore.api.provider.ShapesProvider;
import com.fensanix.features.explore.api.provider.VehiclesProvider;
import com.fensanix.moose.ui.markers.VehicleMarkerRenderer;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LiveVehiclesMapOverlay_MembersInjector implements MembersInjector<LiveVehiclesMapOverlay> {
  /**
   * These field names have no Provider suffix, so linesProvider here is a Dagger Provider that
   * yields a LinesProvider, not a LinesProvider itself.
   */
  private final Provider<LinesProvider> linesProvider;

  private final Provider<VehiclesProvider> vehiclesProvider;

  private final Provider<ShapesProvider> shapesProvider;

  private final Provider<VehicleMarkerRenderer> markerRendererProvider;

  private LiveVehiclesMapOverlay_MembersInjector(Provider<LinesProvider> linesProvider,
      Provider<VehiclesProvider> vehiclesProvider, Provider<ShapesProvider> shapesProvider,
      Provider<VehicleMarkerRenderer> markerRendererProvider) {
    this.linesProvider = linesProvider;
    this.vehiclesProvider = vehiclesProvider;
    this.shapesProvider = shapesProvider;
    this.markerRendererProvider = markerRendererProvider;
  }

  @Override
  public void injectMembers(LiveVehiclesMapOverlay instance) {
    // Each get happens at injection time. If one throws, the earlier fields keep their new values
    // and the later ones are not touched.
    injectLinesProvider(instance, linesProvider.get());
    injectVehiclesProvider(instance, vehiclesProvider.get());
    injectShapesProvider(instance, shapesProvider.get());
    injectMarkerRenderer(instance, markerRendererProvider.get());
  }

  public static MembersInjector<LiveVehiclesMapOverlay> create(
      Provider<LinesProvider> linesProvider, Provider<VehiclesProvider> vehiclesProvider,
      Provider<ShapesProvider> shapesProvider,
      Provider<VehicleMarkerRenderer> markerRendererProvider) {
    return new LiveVehiclesMapOverlay_MembersInjector(linesProvider, vehiclesProvider, shapesProvider, markerRendererProvider);
  }

  /**
   * Public and static so that LiveVehiclesMapOverlay_Factory.get can set the field without an
   * injector instance.
   */
  public static void injectLinesProvider(LiveVehiclesMapOverlay instance,
      LinesProvider linesProvider) {
    instance.linesProvider = linesProvider;
  }

  public static void injectVehiclesProvider(LiveVehiclesMapOverlay instance,
      VehiclesProvider vehiclesProvider) {
    instance.vehiclesProvider = vehiclesProvider;
  }

  public static void injectShapesProvider(LiveVehiclesMapOverlay instance,
      ShapesProvider shapesProvider) {
    instance.shapesProvider = shapesProvider;
  }

  public static void injectMarkerRenderer(LiveVehiclesMapOverlay instance,
      VehicleMarkerRenderer markerRenderer) {
    instance.markerRenderer = markerRenderer;
  }
}
