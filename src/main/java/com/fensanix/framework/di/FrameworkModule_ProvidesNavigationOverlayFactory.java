/*
 * Supplies the navigation overlay by calling the module's providesNavigationOverlay, which returns
 * a fresh empty HashMap. Entries the application puts in the single @Singleton instance replace
 * feature items with the same id when providesNavigationItems merges them.
 */
package com.fensanix.framework.di;

import com.fensanix.framework.ui.navigationdrawer.model.MenuItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class FrameworkModule_ProvidesNavigationOverlayFactory implements Factory<Map<Integer, MenuItem>> {
  private final FrameworkModule module;

  private FrameworkModule_ProvidesNavigationOverlayFactory(FrameworkModule module) {
    this.module = module;
  }

  @Override
  public Map<Integer, MenuItem> get() {
    return providesNavigationOverlay(module);
  }

  public static FrameworkModule_ProvidesNavigationOverlayFactory create(FrameworkModule module) {
    return new FrameworkModule_ProvidesNavigationOverlayFactory(module);
  }

  public static Map<Integer, MenuItem> providesNavigationOverlay(FrameworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesNavigationOverlay());
  }
}
