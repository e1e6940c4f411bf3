/*
 * Supplies a ServicesUiModule that MooseModule's providesServicesUiModule builds from a Context.
 * get() asks the Context provider for a value on each call and passes it through the public static
 * helper to the module.
 */
package com.fensanix.moose.di;

import android.content.Context;

import com.fensanix.features.services.di.ServicesUiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MooseModule_ProvidesServicesUiModuleFactory implements Factory<ServicesUiModule> {
  private final MooseModule module;

  private final Provider<Context> contextProvider;

  private MooseModule_ProvidesServicesUiModuleFactory(MooseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ServicesUiModule get() {
    return providesServicesUiModule(module, contextProvider.get());
  }

  public static MooseModule_ProvidesServicesUiModuleFactory create(MooseModule module, Provider<Context> contextProvider) {
    return new MooseModule_ProvidesServicesUiModuleFactory(module, contextProvider);
  }

  public static ServicesUiModule providesServicesUiModule(MooseModule instance, Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so a null UI module is
    // never handed out.
    return Preconditions.checkNotNullFromProvides(instance.providesServicesUiModule(context));
  }
}
