/*
 * Supplies the ISearchUiModule interface that MooseModule's providesSearchUiModule builds from a
 * Context. Each get() takes a Context from the stored provider and calls the module method, so the
 * factory itself caches nothing.
 */
package com.fensanix.moose.di;

import android.content.Context;

import com.fensanix.core.feature.ISearchUiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MooseModule_ProvidesSearchUiModuleFactory implements Factory<ISearchUiModule> {
  private final MooseModule module;

  private final Provider<Context> contextProvider;

  private MooseModule_ProvidesSearchUiModuleFactory(MooseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ISearchUiModule get() {
    return providesSearchUiModule(module, contextProvider.get());
  }

  public static MooseModule_ProvidesSearchUiModuleFactory create(MooseModule module, Provider<Context> contextProvider) {
    return new MooseModule_ProvidesSearchUiModuleFactory(module, contextProvider);
  }

  public static ISearchUiModule providesSearchUiModule(MooseModule instance, Context context) {
    // The null check throws if the module returns null, so dependants always get an instance.
    return Preconditions.checkNotNullFromProvides(instance.providesSearchUiModule(context));
  }
}
