/*
 * Dagger factory for the module's shapes provider, which needs a ShapeApiService. get() draws a
 * service from the provider, hands it to the module method and checks that the result is not null.
 */
package com.fensanix.features.livebuses.di;

import com.fensanix.api.features.geojson.ShapeApiService;
import com.fensanix.features.explore.api.provider.ShapesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LiveBusesModule_ProvidesShapesProviderFactory implements Factory<ShapesProvider> {
  private final LiveBusesModule module;

  private final Provider<ShapeApiService> apiProvider;

  /**
   * Keeps the module and the provider; neither is used until get().
   */
  private LiveBusesModule_ProvidesShapesProviderFactory(LiveBusesModule module, Provider<ShapeApiService> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ShapesProvider get() {
    return providesShapesProvider(module, apiProvider.get());
  }

  public static LiveBusesModule_ProvidesShapesProviderFactory create(LiveBusesModule module, Provider<ShapeApiService> apiProvider) {
    return new LiveBusesModule_ProvidesShapesProviderFactory(module, apiProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module returns null, so
   * callers always receive a provider.
   */
  public static ShapesProvider providesShapesProvider(LiveBusesModule instance, ShapeApiService api) {
    return Preconditions.checkNotNullFromProvides(instance.providesShapesProvider(api));
  }
}
