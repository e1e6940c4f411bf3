/*
 * Builds JourneyPlannerPreference for the dependency graph from a SharedPreferences provider. Each
 * get fetches the preferences and constructs a new instance through newInstance. create is the
 * only way to obtain the factory, because its constructor is private.
 */
package com.fensanix.features.journeyplanner.api.preference;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class JourneyPlannerPreference_Factory implements Factory<JourneyPlannerPreference> {
  private final Provider<SharedPreferences> preferencesProvider;

  private JourneyPlannerPreference_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public JourneyPlannerPreference get() {
    return newInstance(preferencesProvider.get());
  }

  public static JourneyPlannerPreference_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new JourneyPlannerPreference_Factory(preferencesProvider);
  }

  public static JourneyPlannerPreference newInstance(SharedPreferences preferences) {
    return new JourneyPlannerPreference(preferences);
  }
}
