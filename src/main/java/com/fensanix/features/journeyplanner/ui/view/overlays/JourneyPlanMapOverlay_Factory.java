/*
 * Dagger factory for JourneyPlanMapOverlay. It needs no dependencies, and both get and newInstance
 * build a fresh overlay on every call.
 */
package com.fensanix.features.journeyplanner.ui.view.overlays;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class JourneyPlanMapOverlay_Factory implements Factory<JourneyPlanMapOverlay> {
  private JourneyPlanMapOverlay_Factory() {
  }

  @Override
  public JourneyPlanMapOverlay get() {
    return newInstance();
  }

  public static JourneyPlanMapOverlay_Factory create() {
    return new JourneyPlanMapOverlay_Factory();
  }

  public static JourneyPlanMapOverlay newInstance() {
    return new JourneyPlanMapOverlay();
  }
}
