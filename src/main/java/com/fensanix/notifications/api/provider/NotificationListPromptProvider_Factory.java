/*
 * Creates NotificationListPromptProvider from providers of the feature map, the notification
 * preference repository and PermissionFlow. create only stores the providers. get pulls one value
 * from each, in constructor order, and builds a new object; newInstance does the same from values
 * given directly. Nothing is kept between calls, so any sharing comes from how the passed
 * providers are scoped.
 */
package com.fensanix.notifications.api.provider;

import com.fensanix.config.api.ConfigFeatureKey;
import com.fensanix.notifications.api.repository.NotificationPreferenceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import dev.shreyaspatil.permissionFlow.PermissionFlow;

import java.util.Map;

public final class NotificationListPromptProvider_Factory implements Factory<NotificationListPromptProvider> {
  private final Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider;

  private final Provider<NotificationPreferenceRepository> repositoryProvider;

  private final Provider<PermissionFlow> permissionFlowProvider;

  private NotificationListPromptProvider_Factory(Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider,
      Provider<NotificationPreferenceRepository> repositoryProvider,
      Provider<PermissionFlow> permissionFlowProvider) {
    this.featuresProvider = featuresProvider;
    this.repositoryProvider = repositoryProvider;
    this.permissionFlowProvider = permissionFlowProvider;
  }

  @Override
  public NotificationListPromptProvider get() {
    // Each call builds a new prompt provider. The repository it receives is shared only if its own
    // provider is scoped.
    return newInstance(featuresProvider.get(), repositoryProvider.get(), permissionFlowProvider.get());
  }

  public static NotificationListPromptProvider_Factory create(
      Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider,
      Provider<NotificationPreferenceRepository> repositoryProvider,
      Provider<PermissionFlow> permissionFlowProvider) {
    return new NotificationListPromptProvider_Factory(featuresProvider, repositoryProvider, permissionFlowProvider);
  }

  public static NotificationListPromptProvider newInstance(Map<ConfigFeatureKey, Boolean> features,
      NotificationPreferenceRepository repository, PermissionFlow permissionFlow) {
    return new NotificationListPromptProvider(features, repository, permissionFlow);
  }
}
