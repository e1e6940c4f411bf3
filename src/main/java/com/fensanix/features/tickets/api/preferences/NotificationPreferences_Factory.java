/*
 * Builds NotificationPreferences from a Context. Every get() asks the provider for a Context and
 * constructs a new instance through newInstance, which callers that already hold a Context can use
 * directly.
 */
package com.fensanix.features.tickets.api.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationPreferences_Factory implements Factory<NotificationPreferences> {
  private final Provider<Context> contextProvider;

  private NotificationPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static NotificationPreferences_Factory create(Provider<Context> contextProvider) {
    return new NotificationPreferences_Factory(contextProvider);
  }

  public static NotificationPreferences newInstance(Context context) {
    return new NotificationPreferences(context);
  }
}
