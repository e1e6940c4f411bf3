/*
 * Dagger factory for the vehicles binding. Each get fetches a VehiclesApiService from its provider
 * and passes it to the module's providesVehiclesProvider. Nothing is kept between calls.
 */
package com.fensanix.features.linejourney.di;

import com.fensanix.api.features.network.vehicles.VehiclesApiService;
import com.fensanix.features.explore.api.provider.VehiclesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LineJourneyModule_ProvidesVehiclesProviderFactory implements Factory<VehiclesProvider> {
  private final LineJourneyModule module;

  private final Provider<VehiclesApiService> apiProvider;

  private LineJourneyModule_ProvidesVehiclesProviderFactory(LineJourneyModule module, Provider<VehiclesApiService> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public VehiclesProvider get() {
    // The API service is fetched first, so a provider failure surfaces before the module is
    // called.
    return providesVehiclesProvider(module, apiProvider.get());
  }

  public static LineJourneyModule_ProvidesVehiclesProviderFactory create(LineJourneyModule module, Provider<VehiclesApiService> apiProvider) {
    return new LineJourneyModule_ProvidesVehiclesProviderFactory(module, apiProvider);
  }

  public static VehiclesProvider providesVehiclesProvider(LineJourneyModule instance, VehiclesApiService api) {
    // A null from the module throws a NullPointerException here, because the binding is not
    // @Nullable.
    return Preconditions.checkNotNullFromProvides(instance.providesVehiclesProvider(api));
  }
}
