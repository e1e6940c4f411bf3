/*
 * Builds a SuccessVoucherPresenter from the map of config feature flags. get asks the provider for
 * the map on every call and passes it to newInstance, so each get yields a new presenter. create
 * wraps the provider, and newInstance can be used directly with a map in hand.
 */
package com.fensanix.features.checkout.ui.view.presenter;

import com.fensanix.config.api.ConfigFeatureKey;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

public final class SuccessVoucherPresenter_Factory implements Factory<SuccessVoucherPresenter> {
  private final Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider;

  private SuccessVoucherPresenter_Factory(Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  @Override
  public SuccessVoucherPresenter get() {
    return newInstance(featuresProvider.get());
  }

  public static SuccessVoucherPresenter_Factory create(
      Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider) {
    return new SuccessVoucherPresenter_Factory(featuresProvider);
  }

  public static SuccessVoucherPresenter newInstance(Map<ConfigFeatureKey, Boolean> features) {
    return new SuccessVoucherPresenter(features);
  }
}
