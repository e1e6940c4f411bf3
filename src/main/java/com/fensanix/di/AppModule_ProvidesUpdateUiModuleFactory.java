/*
 * Creates the update-prompt UI module. Each get reads a Context from the provider and passes it
 * with the AppModule to providesUpdateUiModule.
 */
package com.fensanix.di;

import android.content.Context;

import com.fensanix.features.update.di.UpdateUiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesUpdateUiModuleFactory implements Factory<UpdateUiModule> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvidesUpdateUiModuleFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UpdateUiModule get() {
    // No result is stored; caching, if any, comes from the wrapper the caller places around this
    // factory.
    return providesUpdateUiModule(module, contextProvider.get());
  }

  public static AppModule_ProvidesUpdateUiModuleFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesUpdateUiModuleFactory(module, contextProvider);
  }

  public static UpdateUiModule providesUpdateUiModule(AppModule instance, Context context) {
    // A null from the module becomes a NullPointerException here instead of a null module.
    return Preconditions.checkNotNullFromProvides(instance.providesUpdateUiModule(context));
  }
}
