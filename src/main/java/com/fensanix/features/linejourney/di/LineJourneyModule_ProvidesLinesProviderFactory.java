/*
 * Dagger factory for the lines binding. It has no dependencies and calls the module's
 * providesLinesProvider on every get.
 */
package com.fensanix.features.linejourney.di;

import com.fensanix.features.explore.api.provider.LinesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LineJourneyModule_ProvidesLinesProviderFactory implements Factory<LinesProvider> {
  private final LineJourneyModule module;

  private LineJourneyModule_ProvidesLinesProviderFactory(LineJourneyModule module) {
    this.module = module;
  }

  @Override
  public LinesProvider get() {
    return providesLinesProvider(module);
  }

  public static LineJourneyModule_ProvidesLinesProviderFactory create(LineJourneyModule module) {
    return new LineJourneyModule_ProvidesLinesProviderFactory(module);
  }

  public static LinesProvider providesLinesProvider(LineJourneyModule instance) {
    // A null from the module fails here with a NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providesLinesProvider());
  }
}
