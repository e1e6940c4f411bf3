/*
 * Builds SearchStatePresenter objects for Dagger from two providers: a map of feature flags keyed
 * by ConfigFeatureKey, and a preview flag. create wraps the providers once, and each get call
 * reads both providers again and passes their current values to newInstance, so every call returns
 * a new presenter.
 */
package com.fensanix.features.journeyplanner.ui.view.presenter;

import com.fensanix.config.api.ConfigFeatureKey;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

public final class SearchStatePresenter_Factory implements Factory<SearchStatePresenter> {
  private final Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider;

  private final Provider<Boolean> inPreviewProvider;

  private SearchStatePresenter_Factory(
      Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider,
      Provider<Boolean> inPreviewProvider) {
    this.featuresProvider = featuresProvider;
    this.inPreviewProvider = inPreviewProvider;
  }

  @Override
  public SearchStatePresenter get() {
    // The Boolean from inPreviewProvider is unboxed when it is passed to newInstance, so a null
    // from that provider throws NullPointerException here.
    return newInstance(featuresProvider.get(), inPreviewProvider.get());
  }

  public static SearchStatePresenter_Factory create(
      Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider,
      Provider<Boolean> inPreviewProvider) {
    return new SearchStatePresenter_Factory(featuresProvider, inPreviewProvider);
  }

  public static SearchStatePresenter newInstance(Map<ConfigFeatureKey, Boolean> features,
      boolean inPreview) {
    return new SearchStatePresenter(features, inPreview);
  }
}
