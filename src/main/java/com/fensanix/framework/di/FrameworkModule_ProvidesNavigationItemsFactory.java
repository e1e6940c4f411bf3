/*
 * Builds the drawer's id-to-item map on every get(). It fetches the shared feature list and
 * overlay from their providers and passes them to providesNavigationItems, which returns a new
 * map. The factory keeps nothing, so each caller sees what was registered up to that moment.
 */
package com.fensanix.framework.di;

import com.fensanix.framework.ui.navigationdrawer.model.MenuItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;
import java.util.Map;

public final class FrameworkModule_ProvidesNavigationItemsFactory implements Factory<Map<Integer, MenuItem>> {
  private final FrameworkModule module;

  private final Provider<List<UiModule>> uiModulesProvider;

  private final Provider<Map<Integer, MenuItem>> overlayProvider;

  private FrameworkModule_ProvidesNavigationItemsFactory(FrameworkModule module,
      Provider<List<UiModule>> uiModulesProvider, Provider<Map<Integer, MenuItem>> overlayProvider) {
    this.module = module;
    this.uiModulesProvider = uiModulesProvider;
    this.overlayProvider = overlayProvider;
  }

  @Override
  public Map<Integer, MenuItem> get() {
    // Both providers are read at call time. A null result from the module makes
    // checkNotNullFromProvides throw a NullPointerException.
    return providesNavigationItems(module, uiModulesProvider.get(), overlayProvider.get());
  }

  public static FrameworkModule_ProvidesNavigationItemsFactory create(FrameworkModule module,
      Provider<List<UiModule>> uiModulesProvider, Provider<Map<Integer, MenuItem>> overlayProvider) {
    return new FrameworkModule_ProvidesNavigationItemsFactory(module, uiModulesProvider, overlayProvider);
  }

  public static Map<Integer, MenuItem> providesNavigationItems(FrameworkModule instance,
      List<UiModule> uiModules, Map<Integer, MenuItem> overlay) {
    return Preconditions.checkNotNullFromProvides(instance.providesNavigationItems(uiModules, overlay));
  }
}
