/*
 * Builds FavouritesAdapter from two providers: the feature flag map and the notification list
 * prompt provider. get reads both providers and calls newInstance, so each call yields a new
 * adapter. create wraps the providers, and newInstance can also be called with plain values.
 */
package com.fensanix.features.favourites.ui.adapter;

import com.fensanix.config.api.ConfigFeatureKey;
import com.fensanix.notifications.api.provider.NotificationListPromptProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

public final class FavouritesAdapter_Factory implements Factory<FavouritesAdapter> {
  private final Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider;

  private final Provider<NotificationListPromptProvider> notificationListPromptProviderProvider;

  private FavouritesAdapter_Factory(Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider, Provider<NotificationListPromptProvider> notificationListPromptProviderProvider) {
    this.featuresProvider = featuresProvider;
    this.notificationListPromptProviderProvider = notificationListPromptProviderProvider;
  }

  @Override
  public FavouritesAdapter get() {
    // Providers are read on every get, never cached here.
    return newInstance(featuresProvider.get(), notificationListPromptProviderProvider.get());
  }

  public static FavouritesAdapter_Factory create(Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider, Provider<NotificationListPromptProvider> notificationListPromptProviderProvider) {
    return new FavouritesAdapter_Factory(featuresProvider, notificationListPromptProviderProvider);
  }

  /**
   * Passes its arguments straight to the constructor in the same order.
   */
  public static FavouritesAdapter newInstance(Map<ConfigFeatureKey, Boolean> features, NotificationListPromptProvider notificationListPromptProvider) {
    return new FavouritesAdapter(features, notificationListPromptProvider);
  }
}
