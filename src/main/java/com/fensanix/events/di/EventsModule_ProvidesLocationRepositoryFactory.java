/*
 * Makes the LocationRepository by calling EventsModule.providesLocationRepository with whatever
 * Context its provider yields. In the events graph that provider is the @AppContext one from
 * FrameworkModule. Each get() calls the module again.
 */
package com.fensanix.events.di;

import android.content.Context;

import com.fensanix.mapping.api.repository.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EventsModule_ProvidesLocationRepositoryFactory implements Factory<LocationRepository> {
  private final EventsModule module;

  private final Provider<Context> contextProvider;

  private EventsModule_ProvidesLocationRepositoryFactory(EventsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationRepository get() {
    return providesLocationRepository(module, contextProvider.get());
  }

  public static EventsModule_ProvidesLocationRepositoryFactory create(EventsModule module, Provider<Context> contextProvider) {
    return new EventsModule_ProvidesLocationRepositoryFactory(module, contextProvider);
  }

  /**
   * A null returned by the module is rejected with a NullPointerException instead of being handed
   * on.
   */
  public static LocationRepository providesLocationRepository(EventsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesLocationRepository(context));
  }
}
