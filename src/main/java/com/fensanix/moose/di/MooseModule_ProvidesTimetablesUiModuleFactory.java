/*
 * Supplies the ITimetablesUiModule interface that MooseModule's providesTimetablesUiModule builds
 * from a Context. get() fetches a Context from its provider on every call and passes it to the
 * module through the public static helper.
 */
package com.fensanix.moose.di;

import android.content.Context;

import com.fensanix.core.feature.ITimetablesUiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MooseModule_ProvidesTimetablesUiModuleFactory implements Factory<ITimetablesUiModule> {
  private final MooseModule module;

  private final Provider<Context> contextProvider;

  private MooseModule_ProvidesTimetablesUiModuleFactory(MooseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ITimetablesUiModule get() {
    return providesTimetablesUiModule(module, contextProvider.get());
  }

  public static MooseModule_ProvidesTimetablesUiModuleFactory create(MooseModule module, Provider<Context> contextProvider) {
    return new MooseModule_ProvidesTimetablesUiModuleFactory(module, contextProvider);
  }

  public static ITimetablesUiModule providesTimetablesUiModule(MooseModule instance, Context context) {
    // checkNotNullFromProvides makes a null module result throw instead of reaching dependants.
    return Preconditions.checkNotNullFromProvides(instance.providesTimetablesUiModule(context));
  }
}
