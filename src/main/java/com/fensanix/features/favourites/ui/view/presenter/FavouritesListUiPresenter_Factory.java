/*
 * Builds FavouritesListUiPresenter for the dependency graph from a provider of the feature-flag
 * map. Each get reads the map and hands it to newInstance, so every call returns a new presenter.
 */
package com.fensanix.features.favourites.ui.view.presenter;

import com.fensanix.config.api.ConfigFeatureKey;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

public final class FavouritesListUiPresenter_Factory implements Factory<FavouritesListUiPresenter> {
  private final Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider;

  private FavouritesListUiPresenter_Factory(Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  @Override
  public FavouritesListUiPresenter get() {
    return newInstance(featuresProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory.
   */
  public static FavouritesListUiPresenter_Factory create(Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider) {
    return new FavouritesListUiPresenter_Factory(featuresProvider);
  }

  public static FavouritesListUiPresenter newInstance(Map<ConfigFeatureKey, Boolean> features) {
    return new FavouritesListUiPresenter(features);
  }
}
