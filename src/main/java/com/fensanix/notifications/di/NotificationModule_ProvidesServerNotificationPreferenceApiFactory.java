/*
 * Dagger factory for the notifications API service. On get() it takes a Retrofit from its provider
 * and has the module create the service from it.
 */
package com.fensanix.notifications.di;

import com.fensanix.api.features.user.notifications.NotificationsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NotificationModule_ProvidesServerNotificationPreferenceApiFactory implements Factory<NotificationsApiService> {
  private final NotificationModule module;

  /**
   * Supplies the HalApi-qualified Retrofit that the module method expects.
   */
  private final Provider<Retrofit> retrofitProvider;

  private NotificationModule_ProvidesServerNotificationPreferenceApiFactory(NotificationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationsApiService get() {
    // The Retrofit is fetched on every get(), and this class caches neither it nor the created
    // service.
    return providesServerNotificationPreferenceApi(module, retrofitProvider.get());
  }

  public static NotificationModule_ProvidesServerNotificationPreferenceApiFactory create(NotificationModule module, Provider<Retrofit> retrofitProvider) {
    return new NotificationModule_ProvidesServerNotificationPreferenceApiFactory(module, retrofitProvider);
  }

  public static NotificationsApiService providesServerNotificationPreferenceApi(NotificationModule instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesServerNotificationPreferenceApi(retrofit));
  }
}
