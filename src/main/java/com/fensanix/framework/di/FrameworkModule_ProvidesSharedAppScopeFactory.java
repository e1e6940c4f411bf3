/*
 * Supplies the shared coroutine scope. Each get() calls providesSharedAppScope, which builds a new
 * scope, so having one scope per component depends on the binding's @Singleton scope.
 */
package com.fensanix.framework.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class FrameworkModule_ProvidesSharedAppScopeFactory implements Factory<CoroutineScope> {
  private final FrameworkModule module;

  private FrameworkModule_ProvidesSharedAppScopeFactory(FrameworkModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return providesSharedAppScope(module);
  }

  public static FrameworkModule_ProvidesSharedAppScopeFactory create(FrameworkModule module) {
    return new FrameworkModule_ProvidesSharedAppScopeFactory(module);
  }

  public static CoroutineScope providesSharedAppScope(FrameworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSharedAppScope());
  }
}
