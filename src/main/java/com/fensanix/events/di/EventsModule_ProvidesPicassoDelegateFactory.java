/*
 * Makes a PicassoDelegate from the module, using the Context its provider yields at the time of
 * get(). Each call creates anew, and the component's DoubleCheck keeps one instance.
 */
package com.fensanix.events.di;

import android.content.Context;

import com.fensanix.core.ui.delegate.PicassoDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EventsModule_ProvidesPicassoDelegateFactory implements Factory<PicassoDelegate> {
  private final EventsModule module;

  private final Provider<Context> contextProvider;

  private EventsModule_ProvidesPicassoDelegateFactory(EventsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PicassoDelegate get() {
    return providesPicassoDelegate(module, contextProvider.get());
  }

  public static EventsModule_ProvidesPicassoDelegateFactory create(EventsModule module, Provider<Context> contextProvider) {
    return new EventsModule_ProvidesPicassoDelegateFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null. Otherwise the result is
   * returned unchanged.
   */
  public static PicassoDelegate providesPicassoDelegate(EventsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesPicassoDelegate(context));
  }
}
