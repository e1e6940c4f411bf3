/*
 * Builds MappingPreferences for Dagger. create wraps a Context provider, and each get asks that
 * provider for a Context and passes it to newInstance, which calls the constructor. The factory
 * holds no instance, so every get builds a new one.
 */
package com.fensanix.mapping.api.preference;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MappingPreferences_Factory implements Factory<MappingPreferences> {
  private final Provider<Context> contextProvider;

  private MappingPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MappingPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static MappingPreferences_Factory create(Provider<Context> contextProvider) {
    return new MappingPreferences_Factory(contextProvider);
  }

  public static MappingPreferences newInstance(Context context) {
    return new MappingPreferences(context);
  }
}
