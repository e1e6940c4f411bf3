/*
 * Dagger factory for the shapes binding. Each get fetches a ShapeApiService from its provider and
 * passes it to the module's providesShapesProvider. Nothing is kept between calls.
 */
package com.fensanix.features.linejourney.di;

import com.fensanix.api.features.geojson.ShapeApiService;
import com.fensanix.features.explore.api.provider.ShapesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LineJourneyModule_ProvidesShapesProviderFactory implements Factory<ShapesProvider> {
  private final LineJourneyModule module;

  private final Provider<ShapeApiService> apiProvider;

  private LineJourneyModule_ProvidesShapesProviderFactory(LineJourneyModule module, Provider<ShapeApiService> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ShapesProvider get() {
    // The API service is fetched first, so a provider failure surfaces before the module is
    // called.
    return providesShapesProvider(module, apiProvider.get());
  }

  public static LineJourneyModule_ProvidesShapesProviderFactory create(LineJourneyModule module, Provider<ShapeApiService> apiProvider) {
    return new LineJourneyModule_ProvidesShapesProviderFactory(module, apiProvider);
  }

  public static ShapesProvider providesShapesProvider(LineJourneyModule instance, ShapeApiService api) {
    // A null from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesShapesProvider(api));
  }
}
