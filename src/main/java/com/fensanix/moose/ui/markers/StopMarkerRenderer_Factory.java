/*
 * Hands StopMarkerRenderer to Dagger. The single factory from create() lives in InstanceHolder,
 * and both get() and newInstance() construct a fresh renderer each time.
 */
package com.fensanix.moose.ui.markers;

import dagger.internal.Factory;

public final class StopMarkerRenderer_Factory implements Factory<StopMarkerRenderer> {
  @Override
  public StopMarkerRenderer get() {
    return newInstance();
  }

  public static StopMarkerRenderer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StopMarkerRenderer newInstance() {
    return new StopMarkerRenderer();
  }

  private static final class InstanceHolder {
    private static final StopMarkerRenderer_Factory INSTANCE = new StopMarkerRenderer_Factory();
  }
}
