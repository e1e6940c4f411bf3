/*
 * Supplies a PicassoDelegate by passing a Context from its provider to
 * PuffinModule.providesPicassoDelegate each time get() runs.
 */
package com.fensanix.puffin.di;

import android.content.Context;

import com.fensanix.core.ui.delegate.PicassoDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PuffinModule_ProvidesPicassoDelegateFactory implements Factory<PicassoDelegate> {
  private final PuffinModule module;

  private final Provider<Context> contextProvider;

  private PuffinModule_ProvidesPicassoDelegateFactory(PuffinModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PicassoDelegate get() {
    // No result is cached, so two calls give whatever two separate module calls return.
    return providesPicassoDelegate(module, contextProvider.get());
  }

  public static PuffinModule_ProvidesPicassoDelegateFactory create(PuffinModule module, Provider<Context> contextProvider) {
    return new PuffinModule_ProvidesPicassoDelegateFactory(module, contextProvider);
  }

  /**
   * Callable without a factory instance when the context is already at hand; a null from the
   * module becomes an exception.
   */
  public static PicassoDelegate providesPicassoDelegate(PuffinModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesPicassoDelegate(context));
  }
}
