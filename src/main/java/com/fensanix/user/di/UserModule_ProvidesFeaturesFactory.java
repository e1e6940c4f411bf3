/*
 * Supplies the unqualified feature map by reading the @Config-qualified map from its provider and
 * passing it through UserModule.providesFeatures.
 */
package com.fensanix.user.di;

import com.fensanix.config.api.ConfigFeatureKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

public final class UserModule_ProvidesFeaturesFactory implements Factory<Map<ConfigFeatureKey, Boolean>> {
  private final UserModule module;

  private final Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider;

  private UserModule_ProvidesFeaturesFactory(UserModule module, Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider) {
    this.module = module;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public Map<ConfigFeatureKey, Boolean> get() {
    // Each call reads the source map again; the module returns it as it is.
    return providesFeatures(module, featuresProvider.get());
  }

  public static UserModule_ProvidesFeaturesFactory create(UserModule module, Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider) {
    return new UserModule_ProvidesFeaturesFactory(module, featuresProvider);
  }

  public static Map<ConfigFeatureKey, Boolean> providesFeatures(UserModule instance, Map<ConfigFeatureKey, Boolean> features) {
    // If the module hands back null, an exception is thrown instead.
    return Preconditions.checkNotNullFromProvides(instance.providesFeatures(features));
  }
}
