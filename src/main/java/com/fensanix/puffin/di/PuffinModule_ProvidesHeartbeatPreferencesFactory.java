/*
 * Supplies HeartbeatPreferences by passing a Context from the held provider to the module's
 * providesHeartbeatPreferences. create wraps the module and provider without calling either, so no
 * Context is needed until get runs.
 */
package com.fensanix.puffin.di;

import android.content.Context;

import com.fensanix.api.preference.HeartbeatPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PuffinModule_ProvidesHeartbeatPreferencesFactory implements Factory<HeartbeatPreferences> {
  private final PuffinModule module;

  private final Provider<Context> contextProvider;

  private PuffinModule_ProvidesHeartbeatPreferencesFactory(PuffinModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HeartbeatPreferences get() {
    return providesHeartbeatPreferences(module, contextProvider.get());
  }

  public static PuffinModule_ProvidesHeartbeatPreferencesFactory create(PuffinModule module, Provider<Context> contextProvider) {
    return new PuffinModule_ProvidesHeartbeatPreferencesFactory(module, contextProvider);
  }

  public static HeartbeatPreferences providesHeartbeatPreferences(PuffinModule instance, Context context) {
    // Throws a NullPointerException if the module returns null, so a caller never receives a null
    // HeartbeatPreferences from this path.
    return Preconditions.checkNotNullFromProvides(instance.providesHeartbeatPreferences(context));
  }
}
