/*
 * Serves the feature-flag map through MooseModule.providesFeatures. get takes a map from
 * featuresProvider and passes it to the module, whose default returns the map unchanged. The
 * static helper lets the component make the same call without a factory object.
 */
package com.fensanix.moose.di;

import com.fensanix.config.api.ConfigFeatureKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

public final class MooseModule_ProvidesFeaturesFactory implements Factory<Map<ConfigFeatureKey, Boolean>> {
  private final MooseModule module;

  private final Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider;

  private MooseModule_ProvidesFeaturesFactory(MooseModule module, Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider) {
    this.module = module;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public Map<ConfigFeatureKey, Boolean> get() {
    // The provider is read on each get, so the map handed out is whatever featuresProvider
    // supplies at that moment.
    return providesFeatures(module, featuresProvider.get());
  }

  public static MooseModule_ProvidesFeaturesFactory create(MooseModule module, Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider) {
    return new MooseModule_ProvidesFeaturesFactory(module, featuresProvider);
  }

  public static Map<ConfigFeatureKey, Boolean> providesFeatures(MooseModule instance, Map<ConfigFeatureKey, Boolean> features) {
    return Preconditions.checkNotNullFromProvides(instance.providesFeatures(features));
  }
}
