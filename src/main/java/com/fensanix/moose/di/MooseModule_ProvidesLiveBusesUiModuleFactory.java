/*
 * Supplies a LiveBusesUiModule that MooseModule's providesLiveBusesUiModule builds from a Context.
 * get() reads the Context provider anew on each call and passes the result to the public static
 * helper, which can also be called directly with any module and Context.
 */
package com.fensanix.moose.di;

import android.content.Context;

import com.fensanix.features.livebuses.di.LiveBusesUiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MooseModule_ProvidesLiveBusesUiModuleFactory implements Factory<LiveBusesUiModule> {
  private final MooseModule module;

  private final Provider<Context> contextProvider;

  private MooseModule_ProvidesLiveBusesUiModuleFactory(MooseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LiveBusesUiModule get() {
    return providesLiveBusesUiModule(module, contextProvider.get());
  }

  public static MooseModule_ProvidesLiveBusesUiModuleFactory create(MooseModule module, Provider<Context> contextProvider) {
    return new MooseModule_ProvidesLiveBusesUiModuleFactory(module, contextProvider);
  }

  public static LiveBusesUiModule providesLiveBusesUiModule(MooseModule instance, Context context) {
    // A null result from the module throws here rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesLiveBusesUiModule(context));
  }
}
