/*
 * Provides VehicleMarkerRenderer to Dagger. create() always returns the one InstanceHolder
 * factory, and get() goes through newInstance(), which constructs a new renderer per call.
 */
package com.fensanix.moose.ui.markers;

import dagger.internal.Factory;

public final class VehicleMarkerRenderer_Factory implements Factory<VehicleMarkerRenderer> {
  @Override
  public VehicleMarkerRenderer get() {
    return newInstance();
  }

  public static VehicleMarkerRenderer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VehicleMarkerRenderer newInstance() {
    return new VehicleMarkerRenderer();
  }

  private static final class InstanceHolder {
    private static final VehicleMarkerRenderer_Factory INSTANCE = new VehicleMarkerRenderer_Factory();
  }
}
