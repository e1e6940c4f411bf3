/*
 * Supplies DisruptionsUiModule as a Factory. get combines the stored module and Context provider,
 * passing the Context to providesDisruptionsUiModule through the static helper.
 */
package com.fensanix.moose.di;

import android.content.Context;

import com.fensanix.features.disruptions.di.DisruptionsUiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MooseModule_ProvidesDisruptionsUiModuleFactory implements Factory<DisruptionsUiModule> {
  private final MooseModule module;

  private final Provider<Context> contextProvider;

  private MooseModule_ProvidesDisruptionsUiModuleFactory(MooseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DisruptionsUiModule get() {
    return providesDisruptionsUiModule(module, contextProvider.get());
  }

  public static MooseModule_ProvidesDisruptionsUiModuleFactory create(MooseModule module, Provider<Context> contextProvider) {
    return new MooseModule_ProvidesDisruptionsUiModuleFactory(module, contextProvider);
  }

  public static DisruptionsUiModule providesDisruptionsUiModule(MooseModule instance, Context context) {
    // The helper is public and static so the component can skip the factory object. It rejects a
    // null from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesDisruptionsUiModule(context));
  }
}
