/*
 * Builds FavouritesListStatePresenter for the dependency graph. create wraps a provider of the
 * feature-flag map. Each get asks that provider for the map and passes it to newInstance, so every
 * call returns a new presenter.
 */
package com.fensanix.features.favourites.ui.view.presenter;

import com.fensanix.config.api.ConfigFeatureKey;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

public final class FavouritesListStatePresenter_Factory implements Factory<FavouritesListStatePresenter> {
  private final Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider;

  private FavouritesListStatePresenter_Factory(Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  @Override
  public FavouritesListStatePresenter get() {
    return newInstance(featuresProvider.get());
  }

  public static FavouritesListStatePresenter_Factory create(Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider) {
    return new FavouritesListStatePresenter_Factory(featuresProvider);
  }

  /**
   * Calls the constructor directly, so a caller that already holds the map can build a presenter
   * without a provider.
   */
  public static FavouritesListStatePresenter newInstance(Map<ConfigFeatureKey, Boolean> features) {
    return new FavouritesListStatePresenter(features);
  }
}
