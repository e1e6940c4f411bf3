/*
 * Creates LiveVehiclesMapOverlay objects for Dagger by calling the no-argument constructor. It
 * then fills four fields through LiveVehiclesMapOverlay_MembersInjector's static setters: the
 * lines, vehicles and shapes providers and a vehicle marker renderer. The overlay receives its
 * dependencies by field assignment rather than through its constructor, so get must run the
 * setters before returning it.
 */
package com.fensanix.features.explore.ui.overlays;

import com.fensanix.features.explore.api.provider.LinesProvider;
import com.fensanix.features.explore.api.provider.ShapesProvider;
import com.fensanix.features.explore.api.provider.VehiclesProvider;
import com.fensanix.moose.ui.markers.VehicleMarkerRenderer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LiveVehiclesMapOverlay_Factory implements Factory<LiveVehiclesMapOverlay> {
  private final Provider<LinesProvider> linesProvider;

  private final Provider<VehiclesProvider> vehiclesProvider;

  private final Provider<ShapesProvider> shapesProvider;

  private final Provider<VehicleMarkerRenderer> markerRendererProvider;

  private LiveVehiclesMapOverlay_Factory(Provider<LinesProvider> linesProvider,
      Provider<VehiclesProvider> vehiclesProvider, Provider<ShapesProvider> shapesProvider,
      Provider<VehicleMarkerRenderer> markerRendererProvider) {
    this.linesProvider = linesProvider;
    this.vehiclesProvider = vehiclesProvider;
    this.shapesProvider = shapesProvider;
    this.markerRendererProvider = markerRendererProvider;
  }

  @Override
  public LiveVehiclesMapOverlay get() {
    // newInstance only constructs the overlay. The four fields get their values from this factory
    // solely through the setter calls that follow.
    LiveVehiclesMapOverlay instance = newInstance();
    // The order matches LiveVehiclesMapOverlay_MembersInjector.injectMembers, so an overlay built
    // here and one injected there receive their fields in the same sequence.
    LiveVehiclesMapOverlay_MembersInjector.injectLinesProvider(instance, linesProvider.get());
    LiveVehiclesMapOverlay_MembersInjector.injectVehiclesProvider(instance, vehiclesProvider.get());
    LiveVehiclesMapOverlay_MembersInjector.injectShapesProvider(instance, shapesProvider.get());
    LiveVehiclesMapOverlay_MembersInjector.injectMarkerRenderer(instance, markerRendererProvider.get());
    return instance;
  }

  public static LiveVehiclesMapOverlay_Factory create(Provider<LinesProvider> linesProvider,
      Provider<VehiclesProvider> vehiclesProvider, Provider<ShapesProvider> shapesProvider,
      Provider<VehicleMarkerRenderer> markerRendererProvider) {
    return new LiveVehiclesMapOverlay_Factory(linesProvider, vehiclesProvider, shapesProvider, markerRendererProvider);
  }

  public static LiveVehiclesMapOverlay newInstance() {
    return new LiveVehiclesMapOverlay();
  }
}
