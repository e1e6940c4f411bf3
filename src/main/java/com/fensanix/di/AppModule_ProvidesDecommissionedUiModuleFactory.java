/*
 * Creates the decommissioned-app UI module. get pulls a Context from the injected provider and
 * forwards it with the AppModule to the static helper, which calls providesDecommissionedUiModule
 * and checks the result.
 */
package com.fensanix.di;

import android.content.Context;

import com.fensanix.features.decommissioned.di.DecommissionedUiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesDecommissionedUiModuleFactory implements Factory<DecommissionedUiModule> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvidesDecommissionedUiModuleFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DecommissionedUiModule get() {
    // No instance is kept between calls; reuse depends on the caller wrapping this factory, since
    // each get runs the module method again.
    return providesDecommissionedUiModule(module, contextProvider.get());
  }

  public static AppModule_ProvidesDecommissionedUiModuleFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesDecommissionedUiModuleFactory(module, contextProvider);
  }

  public static DecommissionedUiModule providesDecommissionedUiModule(AppModule instance, Context context) {
    // Throws NullPointerException when the module yields null, so downstream code can rely on a
    // non-null module.
    return Preconditions.checkNotNullFromProvides(instance.providesDecommissionedUiModule(context));
  }
}
