/*
 * Makes the WhatsOnApiService by passing the Retrofit from its provider to
 * EventsModule.providesWhatsOnApiService. Within the events graph this is the same scoped HAL
 * Retrofit the rewards service uses.
 */
package com.fensanix.events.di;

import com.fensanix.api.features.content.WhatsOnApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class EventsModule_ProvidesWhatsOnApiServiceFactory implements Factory<WhatsOnApiService> {
  private final EventsModule module;

  private final Provider<Retrofit> retrofitProvider;

  private EventsModule_ProvidesWhatsOnApiServiceFactory(EventsModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WhatsOnApiService get() {
    return providesWhatsOnApiService(module, retrofitProvider.get());
  }

  public static EventsModule_ProvidesWhatsOnApiServiceFactory create(EventsModule module, Provider<Retrofit> retrofitProvider) {
    return new EventsModule_ProvidesWhatsOnApiServiceFactory(module, retrofitProvider);
  }

  /**
   * This is static so it can run without a factory. A null returned by the module method throws
   * NullPointerException.
   */
  public static WhatsOnApiService providesWhatsOnApiService(EventsModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesWhatsOnApiService(retrofit));
  }
}
