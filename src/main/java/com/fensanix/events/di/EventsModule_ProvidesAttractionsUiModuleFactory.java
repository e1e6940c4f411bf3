/*
 * Makes an AttractionsUiModule for the events graph. get() reads the Context from its provider and
 * passes it to EventsModule.providesAttractionsUiModule. No result is cached here; the component
 * wraps this factory in DoubleCheck.
 */
package com.fensanix.events.di;

import android.content.Context;

import com.fensanix.features.attractions.di.AttractionsUiModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EventsModule_ProvidesAttractionsUiModuleFactory implements Factory<AttractionsUiModule> {
  private final EventsModule module;

  private final Provider<Context> contextProvider;

  private EventsModule_ProvidesAttractionsUiModuleFactory(EventsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AttractionsUiModule get() {
    return providesAttractionsUiModule(module, contextProvider.get());
  }

  public static EventsModule_ProvidesAttractionsUiModuleFactory create(EventsModule module, Provider<Context> contextProvider) {
    return new EventsModule_ProvidesAttractionsUiModuleFactory(module, contextProvider);
  }

  /**
   * This is static so the module call can run without a factory instance. A null returned by the
   * module becomes a NullPointerException.
   */
  public static AttractionsUiModule providesAttractionsUiModule(EventsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesAttractionsUiModule(context));
  }
}
