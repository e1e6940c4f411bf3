/*
 * Supplies the map from ConfigFeatureKey to Boolean by passing the map from featuresProvider
 * through PuffinModule.providesFeatures. create only stores the module and the provider, and each
 * get() then fetches the input again and calls the module method again, without caching. A null
 * return from the module method is turned into a NullPointerException by checkNotNullFromProvides.
 */
package com.fensanix.puffin.di;

import com.fensanix.config.api.ConfigFeatureKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

public final class PuffinModule_ProvidesFeaturesFactory implements Factory<Map<ConfigFeatureKey, Boolean>> {
  private final PuffinModule module;

  private final Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider;

  private PuffinModule_ProvidesFeaturesFactory(PuffinModule module,
      Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider) {
    this.module = module;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public Map<ConfigFeatureKey, Boolean> get() {
    // featuresProvider is queried on every call, so this factory keeps no result between calls.
    return providesFeatures(module, featuresProvider.get());
  }

  public static PuffinModule_ProvidesFeaturesFactory create(PuffinModule module,
      Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider) {
    return new PuffinModule_ProvidesFeaturesFactory(module, featuresProvider);
  }

  public static Map<ConfigFeatureKey, Boolean> providesFeatures(PuffinModule instance,
      Map<ConfigFeatureKey, Boolean> features) {
    return Preconditions.checkNotNullFromProvides(instance.providesFeatures(features));
  }
}
