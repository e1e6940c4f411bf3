/*
 * Produces the demo UI module. A Context is taken from the provider at each get and handed, with
 * the AppModule, to providesDemoUiModule.
 */
package com.fensanix.di;

import android.content.Context;

import com.fensanix.features.demo.di.DemoUiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesDemoUiModuleFactory implements Factory<DemoUiModule> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private AppModule_ProvidesDemoUiModuleFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DemoUiModule get() {
    // The provider is queried per call, so the Context used is whatever it returns at that moment,
    // and this class holds no result.
    return providesDemoUiModule(module, contextProvider.get());
  }

  public static AppModule_ProvidesDemoUiModuleFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidesDemoUiModuleFactory(module, contextProvider);
  }

  public static DemoUiModule providesDemoUiModule(AppModule instance, Context context) {
    // Rejects a null return from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesDemoUiModule(context));
  }
}
