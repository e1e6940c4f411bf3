/*
 * Supplies the @AppContext binding. On each get(), it takes the Context bound by the builder from
 * contextProvider and passes it to the module's providesAppContext, which returns its
 * applicationContext. The static method lets the module call run without a factory instance.
 */
package com.fensanix.framework.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FrameworkModule_ProvidesAppContextFactory implements Factory<Context> {
  private final FrameworkModule module;

  private final Provider<Context> contextProvider;

  private FrameworkModule_ProvidesAppContextFactory(FrameworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    return providesAppContext(module, contextProvider.get());
  }

  public static FrameworkModule_ProvidesAppContextFactory create(FrameworkModule module,
      Provider<Context> contextProvider) {
    return new FrameworkModule_ProvidesAppContextFactory(module, contextProvider);
  }

  public static Context providesAppContext(FrameworkModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesAppContext(context));
  }
}
