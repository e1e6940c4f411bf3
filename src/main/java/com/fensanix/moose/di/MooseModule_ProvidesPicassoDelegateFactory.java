/*
 * Supplies a PicassoDelegate by passing a Context to MooseModule's providesPicassoDelegate. The
 * factory keeps the module and a Context provider; every get() fetches a Context and calls the
 * module method again.
 */
package com.fensanix.moose.di;

import android.content.Context;

import com.fensanix.core.ui.delegate.PicassoDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MooseModule_ProvidesPicassoDelegateFactory implements Factory<PicassoDelegate> {
  private final MooseModule module;

  /**
   * Asked for a value only inside get(), never at construction.
   */
  private final Provider<Context> contextProvider;

  private MooseModule_ProvidesPicassoDelegateFactory(MooseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PicassoDelegate get() {
    return providesPicassoDelegate(module, contextProvider.get());
  }

  public static MooseModule_ProvidesPicassoDelegateFactory create(MooseModule module, Provider<Context> contextProvider) {
    return new MooseModule_ProvidesPicassoDelegateFactory(module, contextProvider);
  }

  public static PicassoDelegate providesPicassoDelegate(MooseModule instance, Context context) {
    // checkNotNullFromProvides turns a null delegate into an exception.
    return Preconditions.checkNotNullFromProvides(instance.providesPicassoDelegate(context));
  }
}
