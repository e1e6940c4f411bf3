/*
 * Builds the about-screen UI module from AppModule. Each call to get fetches a Context from the
 * supplied provider and passes it to providesAboutUiModule.
 */
package com.fensanix.di;

import android.content.Context;

import com.fensanix.features.about.di.AboutUiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesAboutUiModuleFactory implements Factory<AboutUiModule> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvidesAboutUiModuleFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AboutUiModule get() {
    // The context is read on every call rather than stored, and this class keeps no result between
    // calls, so each get asks the module again.
    return providesAboutUiModule(module, contextProvider.get());
  }

  public static AppModule_ProvidesAboutUiModuleFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesAboutUiModuleFactory(module, contextProvider);
  }

  public static AboutUiModule providesAboutUiModule(AppModule instance, Context context) {
    // If the module method returns null, this line throws NullPointerException instead of handing
    // null on.
    return Preconditions.checkNotNullFromProvides(instance.providesAboutUiModule(context));
  }
}
