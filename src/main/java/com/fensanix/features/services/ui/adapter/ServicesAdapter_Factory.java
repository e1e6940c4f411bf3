/*
 * Builds ServicesAdapter for injection. create keeps three providers: the named feature-flag map,
 * the Picasso delegate and the notification prompt provider. get asks each for a value on every
 * call and passes them in constructor order to newInstance, which calls the constructor and can
 * also be used directly with ready values. Whether the graph reuses one adapter depends on the
 * component holding this factory.
 */
package com.fensanix.features.services.ui.adapter;

import com.fensanix.config.api.ConfigFeatureKey;
import com.fensanix.core.ui.delegate.PicassoDelegate;
import com.fensanix.notifications.api.provider.NotificationListPromptProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

public final class ServicesAdapter_Factory implements Factory<ServicesAdapter> {
  /**
   * Supplies the map behind the adapter's operatorNames check.
   */
  private final Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider;

  private final Provider<PicassoDelegate> picassoDelegateProvider;

  private final Provider<NotificationListPromptProvider> notificationListPromptProvider;

  private ServicesAdapter_Factory(Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider,
      Provider<PicassoDelegate> picassoDelegateProvider,
      Provider<NotificationListPromptProvider> notificationListPromptProvider) {
    this.featuresProvider = featuresProvider;
    this.picassoDelegateProvider = picassoDelegateProvider;
    this.notificationListPromptProvider = notificationListPromptProvider;
  }

  @Override
  public ServicesAdapter get() {
    // Each get builds a new adapter.
    return newInstance(featuresProvider.get(), picassoDelegateProvider.get(), notificationListPromptProvider.get());
  }

  public static ServicesAdapter_Factory create(
      Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider,
      Provider<PicassoDelegate> picassoDelegateProvider,
      Provider<NotificationListPromptProvider> notificationListPromptProvider) {
    return new ServicesAdapter_Factory(featuresProvider, picassoDelegateProvider, notificationListPromptProvider);
  }

  public static ServicesAdapter newInstance(Map<ConfigFeatureKey, Boolean> features,
      PicassoDelegate picassoDelegate, NotificationListPromptProvider notificationListPromptProvider) {
    return new ServicesAdapter(features, picassoDelegate, notificationListPromptProvider);
  }
}
