/*
 * Supplies the app-shortcut list. get() calls the module's providesAppShortcuts, which returns a
 * new empty ArrayList each time. Sharing one list per component comes from the binding's
 * @Singleton scope, not from this factory.
 */
package com.fensanix.framework.di;

import android.content.pm.ShortcutInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FrameworkModule_ProvidesAppShortcutsFactory implements Factory<List<ShortcutInfo>> {
  private final FrameworkModule module;

  private FrameworkModule_ProvidesAppShortcutsFactory(FrameworkModule module) {
    this.module = module;
  }

  @Override
  public List<ShortcutInfo> get() {
    return providesAppShortcuts(module);
  }

  public static FrameworkModule_ProvidesAppShortcutsFactory create(FrameworkModule module) {
    return new FrameworkModule_ProvidesAppShortcutsFactory(module);
  }

  public static List<ShortcutInfo> providesAppShortcuts(FrameworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppShortcuts());
  }
}
