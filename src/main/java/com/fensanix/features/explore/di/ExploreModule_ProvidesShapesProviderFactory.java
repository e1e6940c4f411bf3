/*
 * Supplies a ShapesProvider for Dagger by passing a line helper and a ShapeApiService to
 * ExploreModule.providesShapesProvider. get() draws both values fresh from their providers on each
 * call. The static providesShapesProvider throws NullPointerException if the module returns null.
 */
package com.fensanix.features.explore.di;

import com.fensanix.api.features.geojson.ShapeApiService;
import com.fensanix.features.explore.api.provider.ShapesProvider;
import com.fensanix.features.lines.api.helper.LineHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ExploreModule_ProvidesShapesProviderFactory implements Factory<ShapesProvider> {
  private final ExploreModule module;

  private final Provider<LineHelper> linesHelperProvider;

  private final Provider<ShapeApiService> apiProvider;

  private ExploreModule_ProvidesShapesProviderFactory(ExploreModule module,
      Provider<LineHelper> linesHelperProvider, Provider<ShapeApiService> apiProvider) {
    this.module = module;
    this.linesHelperProvider = linesHelperProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ShapesProvider get() {
    // No instance is kept between calls, so repeated get() calls run the module method each time.
    return providesShapesProvider(module, linesHelperProvider.get(), apiProvider.get());
  }

  public static ExploreModule_ProvidesShapesProviderFactory create(ExploreModule module,
      Provider<LineHelper> linesHelperProvider, Provider<ShapeApiService> apiProvider) {
    return new ExploreModule_ProvidesShapesProviderFactory(module, linesHelperProvider, apiProvider);
  }

  /**
   * Static, so code holding the module and both values can call the module without building this
   * factory.
   */
  public static ShapesProvider providesShapesProvider(ExploreModule instance, LineHelper lineHelper,
      ShapeApiService api) {
    return Preconditions.checkNotNullFromProvides(instance.providesShapesProvider(lineHelper, api));
  }
}
