/*
 * Supplies a VehiclesProvider for Dagger through ExploreModule.providesVehiclesProvider, which
 * takes a VehiclesApiService, a line helper and a ShapesProvider. The ShapesProvider comes from
 * its own provider, so building vehicles may first run whatever builds shapes. get() draws the
 * three values on each call. The static method rejects a null module result with
 * NullPointerException.
 */
package com.fensanix.features.explore.di;

import com.fensanix.api.features.network.vehicles.VehiclesApiService;
import com.fensanix.features.explore.api.provider.ShapesProvider;
import com.fensanix.features.explore.api.provider.VehiclesProvider;
import com.fensanix.features.lines.api.helper.LineHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ExploreModule_ProvidesVehiclesProviderFactory implements Factory<VehiclesProvider> {
  private final ExploreModule module;

  private final Provider<VehiclesApiService> apiProvider;

  private final Provider<LineHelper> linesHelperProvider;

  /**
   * Resolved on every get() call. This class does not hold on to the ShapesProvider it receives.
   */
  private final Provider<ShapesProvider> shapesProvider;

  private ExploreModule_ProvidesVehiclesProviderFactory(ExploreModule module,
      Provider<VehiclesApiService> apiProvider, Provider<LineHelper> linesHelperProvider,
      Provider<ShapesProvider> shapesProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.linesHelperProvider = linesHelperProvider;
    this.shapesProvider = shapesProvider;
  }

  @Override
  public VehiclesProvider get() {
    // The providers are asked in argument order: API service, then line helper, then shapes.
    return providesVehiclesProvider(module, apiProvider.get(), linesHelperProvider.get(), shapesProvider.get());
  }

  public static ExploreModule_ProvidesVehiclesProviderFactory create(ExploreModule module,
      Provider<VehiclesApiService> apiProvider, Provider<LineHelper> linesHelperProvider,
      Provider<ShapesProvider> shapesProvider) {
    return new ExploreModule_ProvidesVehiclesProviderFactory(module, apiProvider, linesHelperProvider, shapesProvider);
  }

  public static VehiclesProvider providesVehiclesProvider(ExploreModule instance,
      VehiclesApiService api, LineHelper lineHelper, ShapesProvider shapesProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesVehiclesProvider(api, lineHelper, shapesProvider));
  }
}
