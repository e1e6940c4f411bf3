/*
 * Builds DeparturesUiModule for the component by calling MooseModule.providesDeparturesUiModule
 * with the Context from contextProvider. create only stores the module and the provider; no UI
 * module is built until get runs.
 */
package com.fensanix.moose.di;

import android.content.Context;

import com.fensanix.features.departureboard.di.DeparturesUiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MooseModule_ProvidesDeparturesUiModuleFactory implements Factory<DeparturesUiModule> {
  private final MooseModule module;

  private final Provider<Context> contextProvider;

  private MooseModule_ProvidesDeparturesUiModuleFactory(MooseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeparturesUiModule get() {
    // Each get calls the module again and keeps nothing, so one instance per component relies on
    // the caller caching the result.
    return providesDeparturesUiModule(module, contextProvider.get());
  }

  public static MooseModule_ProvidesDeparturesUiModuleFactory create(MooseModule module, Provider<Context> contextProvider) {
    return new MooseModule_ProvidesDeparturesUiModuleFactory(module, contextProvider);
  }

  public static DeparturesUiModule providesDeparturesUiModule(MooseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesDeparturesUiModule(context));
  }
}
