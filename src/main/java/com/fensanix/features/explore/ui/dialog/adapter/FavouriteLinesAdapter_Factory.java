/*
 * Builds FavouriteLinesAdapter instances for Dagger. get pulls the feature-flag map from its
 * provider and passes it to the adapter's constructor through newInstance, which callers can also
 * use directly with a map of their own.
 */
package com.fensanix.features.explore.ui.dialog.adapter;

import com.fensanix.config.api.ConfigFeatureKey;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

public final class FavouriteLinesAdapter_Factory implements Factory<FavouriteLinesAdapter> {
  private final Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider;

  private FavouriteLinesAdapter_Factory(Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  @Override
  public FavouriteLinesAdapter get() {
    // The map is fetched again on every call, so each new adapter gets the map current at its
    // construction.
    return newInstance(featuresProvider.get());
  }

  public static FavouriteLinesAdapter_Factory create(
      Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider) {
    return new FavouriteLinesAdapter_Factory(featuresProvider);
  }

  public static FavouriteLinesAdapter newInstance(Map<ConfigFeatureKey, Boolean> features) {
    return new FavouriteLinesAdapter(features);
  }
}
