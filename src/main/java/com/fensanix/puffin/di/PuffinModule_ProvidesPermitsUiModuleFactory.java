/*
 * Supplies a PermitsUiModule by passing a Context, read from its provider on each get(), to
 * PuffinModule.providesPermitsUiModule.
 */
package com.fensanix.puffin.di;

import android.content.Context;

import com.fensanix.features.permits.di.PermitsUiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PuffinModule_ProvidesPermitsUiModuleFactory implements Factory<PermitsUiModule> {
  private final PuffinModule module;

  private final Provider<Context> contextProvider;

  private PuffinModule_ProvidesPermitsUiModuleFactory(PuffinModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermitsUiModule get() {
    // The context is fetched afresh on every call and passed straight through, and no result is
    // kept between calls.
    return providesPermitsUiModule(module, contextProvider.get());
  }

  public static PuffinModule_ProvidesPermitsUiModuleFactory create(PuffinModule module, Provider<Context> contextProvider) {
    return new PuffinModule_ProvidesPermitsUiModuleFactory(module, contextProvider);
  }

  /**
   * Throws rather than returning null if the module method yields null.
   */
  public static PermitsUiModule providesPermitsUiModule(PuffinModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesPermitsUiModule(context));
  }
}
