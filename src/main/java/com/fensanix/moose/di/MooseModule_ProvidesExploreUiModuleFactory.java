/*
 * Lets the component obtain ExploreUiModule by calling MooseModule.providesExploreUiModule with a
 * Context read from contextProvider on each get.
 */
package com.fensanix.moose.di;

import android.content.Context;

import com.fensanix.features.explore.di.ExploreUiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MooseModule_ProvidesExploreUiModuleFactory implements Factory<ExploreUiModule> {
  private final MooseModule module;

  private final Provider<Context> contextProvider;

  /**
   * Instances come only from create, which takes the module (possibly the app's subclass) and the
   * provider.
   */
  private MooseModule_ProvidesExploreUiModuleFactory(MooseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExploreUiModule get() {
    return providesExploreUiModule(module, contextProvider.get());
  }

  public static MooseModule_ProvidesExploreUiModuleFactory create(MooseModule module, Provider<Context> contextProvider) {
    return new MooseModule_ProvidesExploreUiModuleFactory(module, contextProvider);
  }

  public static ExploreUiModule providesExploreUiModule(MooseModule instance, Context context) {
    // Because the method is called on the instance, an overriding subclass's version is the one
    // that runs.
    return Preconditions.checkNotNullFromProvides(instance.providesExploreUiModule(context));
  }
}
