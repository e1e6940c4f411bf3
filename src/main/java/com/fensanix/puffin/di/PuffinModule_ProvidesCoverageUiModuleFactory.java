/*
 * Supplies a CoverageUiModule by handing a Context from the held provider to the module's
 * providesCoverageUiModule, with a null result rejected. Unlike the service factories above, it
 * depends on a Context rather than a Retrofit.
 */
package com.fensanix.puffin.di;

import android.content.Context;

import com.fensanix.features.coverage.di.CoverageUiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PuffinModule_ProvidesCoverageUiModuleFactory implements Factory<CoverageUiModule> {
  private final PuffinModule module;

  private final Provider<Context> contextProvider;

  private PuffinModule_ProvidesCoverageUiModuleFactory(PuffinModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CoverageUiModule get() {
    // The Context is read from its provider on each call, not stored when the factory is built.
    return providesCoverageUiModule(module, contextProvider.get());
  }

  public static PuffinModule_ProvidesCoverageUiModuleFactory create(PuffinModule module, Provider<Context> contextProvider) {
    return new PuffinModule_ProvidesCoverageUiModuleFactory(module, contextProvider);
  }

  public static CoverageUiModule providesCoverageUiModule(PuffinModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesCoverageUiModule(context));
  }
}
