/*
 * Builds LineSearchViewStatePresenter objects for Dagger. Each one gets a map from
 * ConfigFeatureKey to Boolean, taken from the stored provider.
 */
package com.fensanix.features.services.ui.view.presenter;

import com.fensanix.config.api.ConfigFeatureKey;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

public final class LineSearchViewStatePresenter_Factory implements Factory<LineSearchViewStatePresenter> {
  private final Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider;

  private LineSearchViewStatePresenter_Factory(Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  /**
   * Asks the provider for the map on every call and passes it to newInstance, so each call yields
   * a new presenter. Whether two presenters share one map depends on the provider.
   */
  @Override
  public LineSearchViewStatePresenter get() {
    return newInstance(featuresProvider.get());
  }

  public static LineSearchViewStatePresenter_Factory create(Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider) {
    return new LineSearchViewStatePresenter_Factory(featuresProvider);
  }

  public static LineSearchViewStatePresenter newInstance(Map<ConfigFeatureKey, Boolean> features) {
    return new LineSearchViewStatePresenter(features);
  }
}
