/*
 * Dagger factory that gets the lines provider from a LiveBusesModule instance. Every get() calls
 * the module method again, and checkNotNullFromProvides throws a NullPointerException if that
 * method returns null.
 */
package com.fensanix.features.livebuses.di;

import com.fensanix.features.explore.api.provider.LinesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveBusesModule_ProvidesLinesProviderFactory implements Factory<LinesProvider> {
  private final LiveBusesModule module;

  private LiveBusesModule_ProvidesLinesProviderFactory(LiveBusesModule module) {
    this.module = module;
  }

  @Override
  public LinesProvider get() {
    return providesLinesProvider(module);
  }

  public static LiveBusesModule_ProvidesLinesProviderFactory create(LiveBusesModule module) {
    return new LiveBusesModule_ProvidesLinesProviderFactory(module);
  }

  /**
   * Being static, it can be called with a module alone, without a factory instance.
   */
  public static LinesProvider providesLinesProvider(LiveBusesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesLinesProvider());
  }
}
