/*
 * A Dagger factory for DisruptionsAdapter. create stores providers for the feature map and the
 * prompt provider. Each get pulls a value from both and builds a new adapter through newInstance;
 * the factory itself caches nothing.
 */
package com.fensanix.features.disruptions.ui.adapter;

import com.fensanix.config.api.ConfigFeatureKey;
import com.fensanix.notifications.api.provider.NotificationListPromptProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

public final class DisruptionsAdapter_Factory implements Factory<DisruptionsAdapter> {
  private final Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider;

  private final Provider<NotificationListPromptProvider> notificationListPromptProvider;

  private DisruptionsAdapter_Factory(Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider,
      Provider<NotificationListPromptProvider> notificationListPromptProvider) {
    this.featuresProvider = featuresProvider;
    this.notificationListPromptProvider = notificationListPromptProvider;
  }

  @Override
  public DisruptionsAdapter get() {
    // The providers are read in constructor-parameter order, features first.
    return newInstance(featuresProvider.get(), notificationListPromptProvider.get());
  }

  public static DisruptionsAdapter_Factory create(
      Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider,
      Provider<NotificationListPromptProvider> notificationListPromptProvider) {
    return new DisruptionsAdapter_Factory(featuresProvider, notificationListPromptProvider);
  }

  /**
   * Builds the adapter directly from the two values, without going through providers.
   */
  public static DisruptionsAdapter newInstance(Map<ConfigFeatureKey, Boolean> features,
      NotificationListPromptProvider notificationListPromptProvider) {
    return new DisruptionsAdapter(features, notificationListPromptProvider);
  }
}
