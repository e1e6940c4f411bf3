/*
 * Supplies a VerificationUiModule built by PuffinModule from a Context, which is read from its
 * provider each time get() is called.
 */
package com.fensanix.puffin.di;

import android.content.Context;

import com.fensanix.features.verification.di.VerificationUiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PuffinModule_ProvidesVerificationUiModuleFactory implements Factory<VerificationUiModule> {
  private final PuffinModule module;

  private final Provider<Context> contextProvider;

  private PuffinModule_ProvidesVerificationUiModuleFactory(PuffinModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public VerificationUiModule get() {
    // The context is fetched on every call and nothing is cached, so each call reaches the module
    // method again.
    return providesVerificationUiModule(module, contextProvider.get());
  }

  public static PuffinModule_ProvidesVerificationUiModuleFactory create(PuffinModule module, Provider<Context> contextProvider) {
    return new PuffinModule_ProvidesVerificationUiModuleFactory(module, contextProvider);
  }

  public static VerificationUiModule providesVerificationUiModule(PuffinModule instance, Context context) {
    // Rejects a null from PuffinModule.providesVerificationUiModule with an exception instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.providesVerificationUiModule(context));
  }
}
