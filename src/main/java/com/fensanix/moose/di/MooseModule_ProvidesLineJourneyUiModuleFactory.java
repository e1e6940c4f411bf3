/*
 * Wraps MooseModule.providesLineJourneyUiModule. get reads a Context from contextProvider and
 * hands it to the static helper, which calls the module and null-checks the result.
 */
package com.fensanix.moose.di;

import android.content.Context;

import com.fensanix.features.linejourney.di.LineJourneyUiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MooseModule_ProvidesLineJourneyUiModuleFactory implements Factory<LineJourneyUiModule> {
  private final MooseModule module;

  private final Provider<Context> contextProvider;

  private MooseModule_ProvidesLineJourneyUiModuleFactory(MooseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LineJourneyUiModule get() {
    return providesLineJourneyUiModule(module, contextProvider.get());
  }

  public static MooseModule_ProvidesLineJourneyUiModuleFactory create(MooseModule module, Provider<Context> contextProvider) {
    return new MooseModule_ProvidesLineJourneyUiModuleFactory(module, contextProvider);
  }

  public static LineJourneyUiModule providesLineJourneyUiModule(MooseModule instance, Context context) {
    // Calling through the module instance lets a subclass override replace the default
    // LineJourneyUiModule. A null return throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesLineJourneyUiModule(context));
  }
}
