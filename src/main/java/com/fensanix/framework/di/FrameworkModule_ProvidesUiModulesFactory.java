/*
 * Supplies the feature list by calling providesUiModules, which returns a new empty ArrayList. The
 * list the application fills and providesNavigationItems reads is the single @Singleton instance.
 */
package com.fensanix.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FrameworkModule_ProvidesUiModulesFactory implements Factory<List<UiModule>> {
  private final FrameworkModule module;

  private FrameworkModule_ProvidesUiModulesFactory(FrameworkModule module) {
    this.module = module;
  }

  @Override
  public List<UiModule> get() {
    return providesUiModules(module);
  }

  public static FrameworkModule_ProvidesUiModulesFactory create(FrameworkModule module) {
    return new FrameworkModule_ProvidesUiModulesFactory(module);
  }

  public static List<UiModule> providesUiModules(FrameworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesUiModules());
  }
}
