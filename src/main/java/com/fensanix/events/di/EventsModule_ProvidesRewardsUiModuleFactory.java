/*
 * Makes the RewardsUiModule from the module and the Context its provider gives. get() runs the
 * module method every time, and the component's DoubleCheck turns that into one instance.
 */
package com.fensanix.events.di;

import android.content.Context;

import com.fensanix.features.rewards.di.RewardsUiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EventsModule_ProvidesRewardsUiModuleFactory implements Factory<RewardsUiModule> {
  private final EventsModule module;

  private final Provider<Context> contextProvider;

  private EventsModule_ProvidesRewardsUiModuleFactory(EventsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RewardsUiModule get() {
    return providesRewardsUiModule(module, contextProvider.get());
  }

  public static EventsModule_ProvidesRewardsUiModuleFactory create(EventsModule module, Provider<Context> contextProvider) {
    return new EventsModule_ProvidesRewardsUiModuleFactory(module, contextProvider);
  }

  /**
   * Fails with NullPointerException when the module returns null.
   */
  public static RewardsUiModule providesRewardsUiModule(EventsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesRewardsUiModule(context));
  }
}
