package com.fensanix.features.explore.ui.overlays;

import com.fensanix.api.features.network.vehicles.VehicleFeature;
import com.fensanix.moose.util.MapMarkerAdapter;

/**
 * The overlay's marker adapter for the screen's vehicle handling in this package (Kotlin keeps
 * protected members from package code; Java doesn't).
 */
final class LiveVehiclesMarkers {
  private LiveVehiclesMarkers() { }

  static MapMarkerAdapter<VehicleFeature> markerAdapter(LiveVehiclesMapOverlay overlay) {
    return overlay.getMarkerAdapter();
  }
}
