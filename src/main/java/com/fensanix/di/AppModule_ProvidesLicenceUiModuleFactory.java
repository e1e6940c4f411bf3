/*
 * Builds the licence UI module. get obtains a Context from its provider and the static helper
 * passes it to AppModule.providesLicenceUiModule, then checks the result.
 */
package com.fensanix.di;

import android.content.Context;

import com.fensanix.features.licence.di.LicenceUiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesLicenceUiModuleFactory implements Factory<LicenceUiModule> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvidesLicenceUiModuleFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LicenceUiModule get() {
    // Every get goes back to the Context provider and the module; nothing is memoized inside this
    // factory.
    return providesLicenceUiModule(module, contextProvider.get());
  }

  public static AppModule_ProvidesLicenceUiModuleFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesLicenceUiModuleFactory(module, contextProvider);
  }

  public static LicenceUiModule providesLicenceUiModule(AppModule instance, Context context) {
    // A module method that returns null causes a NullPointerException here rather than a null
    // module further on.
    return Preconditions.checkNotNullFromProvides(instance.providesLicenceUiModule(context));
  }
}
