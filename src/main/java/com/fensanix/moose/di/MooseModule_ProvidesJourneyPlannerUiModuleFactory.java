/*
 * Makes JourneyPlannerUiModule available as a Factory. create stores the module and a Context
 * provider, and get passes the current Context to providesJourneyPlannerUiModule through the
 * static helper.
 */
package com.fensanix.moose.di;

import android.content.Context;

import com.fensanix.features.journeyplanner.di.JourneyPlannerUiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MooseModule_ProvidesJourneyPlannerUiModuleFactory implements Factory<JourneyPlannerUiModule> {
  private final MooseModule module;

  private final Provider<Context> contextProvider;

  private MooseModule_ProvidesJourneyPlannerUiModuleFactory(MooseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public JourneyPlannerUiModule get() {
    // get keeps no result, so each call builds through the module again; one instance per
    // component needs caching by whoever holds this factory.
    return providesJourneyPlannerUiModule(module, contextProvider.get());
  }

  public static MooseModule_ProvidesJourneyPlannerUiModuleFactory create(MooseModule module, Provider<Context> contextProvider) {
    return new MooseModule_ProvidesJourneyPlannerUiModuleFactory(module, contextProvider);
  }

  public static JourneyPlannerUiModule providesJourneyPlannerUiModule(MooseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesJourneyPlannerUiModule(context));
  }
}
