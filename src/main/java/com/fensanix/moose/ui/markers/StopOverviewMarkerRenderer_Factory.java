/*
 * Builds StopOverviewMarkerRenderer objects for Dagger. Every create() returns the same factory,
 * held in InstanceHolder and set up on first use, and each get() or newInstance() call makes a new
 * renderer.
 */
package com.fensanix.moose.ui.markers;

import dagger.internal.Factory;

public final class StopOverviewMarkerRenderer_Factory implements Factory<StopOverviewMarkerRenderer> {
  @Override
  public StopOverviewMarkerRenderer get() {
    return newInstance();
  }

  public static StopOverviewMarkerRenderer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StopOverviewMarkerRenderer newInstance() {
    return new StopOverviewMarkerRenderer();
  }

  private static final class InstanceHolder {
    private static final StopOverviewMarkerRenderer_Factory INSTANCE = new StopOverviewMarkerRenderer_Factory();
  }
}
