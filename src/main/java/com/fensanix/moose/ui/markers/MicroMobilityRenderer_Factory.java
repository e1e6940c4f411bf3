/*
 * Makes MicroMobilityRenderer instances for Dagger. create() returns one shared factory held in
 * InstanceHolder, while get() and newInstance() build a new renderer on every call.
 */
package com.fensanix.moose.ui.markers;

import dagger.internal.Factory;

public final class MicroMobilityRenderer_Factory implements Factory<MicroMobilityRenderer> {
  @Override
  public MicroMobilityRenderer get() {
    return newInstance();
  }

  public static MicroMobilityRenderer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MicroMobilityRenderer newInstance() {
    return new MicroMobilityRenderer();
  }

  private static final class InstanceHolder {
    private static final MicroMobilityRenderer_Factory INSTANCE = new MicroMobilityRenderer_Factory();
  }
}
