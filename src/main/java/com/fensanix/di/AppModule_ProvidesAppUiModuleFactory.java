/*
 * Produces the app's own UI module by passing a Context from its provider to
 * AppModule.providesAppUiModule. The static helper lets callers skip the factory object.
 */
package com.fensanix.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesAppUiModuleFactory implements Factory<AppUiModule> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvidesAppUiModuleFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUiModule get() {
    // The Context provider is consulted on every get, and nothing is cached here, so repeated
    // calls reach the module method each time.
    return providesAppUiModule(module, contextProvider.get());
  }

  public static AppModule_ProvidesAppUiModuleFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesAppUiModuleFactory(module, contextProvider);
  }

  public static AppUiModule providesAppUiModule(AppModule instance, Context context) {
    // A null result from the module is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.providesAppUiModule(context));
  }
}
