/*
 * Builds PushNotificationPreferences from a Context provider. Each get makes a new instance,
 * unscoped, but all instances open the same named SharedPreferences file, so they read and write
 * shared values.
 */
package com.fensanix.notifications.api.preference;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PushNotificationPreferences_Factory implements Factory<PushNotificationPreferences> {
  private final Provider<Context> contextProvider;

  private PushNotificationPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PushNotificationPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static PushNotificationPreferences_Factory create(Provider<Context> contextProvider) {
    return new PushNotificationPreferences_Factory(contextProvider);
  }

  public static PushNotificationPreferences newInstance(Context context) {
    return new PushNotificationPreferences(context);
  }
}
