/*
 * Dagger factory for the module's vehicles provider. get() takes a VehiclesApiService from its
 * provider, passes it to providesVehiclesProvider on the stored module and returns the non-null
 * result.
 */
package com.fensanix.features.livebuses.di;

import com.fensanix.api.features.network.vehicles.VehiclesApiService;
import com.fensanix.features.explore.api.provider.VehiclesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LiveBusesModule_ProvidesVehiclesProviderFactory implements Factory<VehiclesProvider> {
  private final LiveBusesModule module;

  private final Provider<VehiclesApiService> apiProvider;

  private LiveBusesModule_ProvidesVehiclesProviderFactory(LiveBusesModule module, Provider<VehiclesApiService> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  /**
   * Asks the api provider on every call; any reuse of the built provider comes from the
   * component's scoping, not from this class.
   */
  @Override
  public VehiclesProvider get() {
    return providesVehiclesProvider(module, apiProvider.get());
  }

  public static LiveBusesModule_ProvidesVehiclesProviderFactory create(LiveBusesModule module, Provider<VehiclesApiService> apiProvider) {
    return new LiveBusesModule_ProvidesVehiclesProviderFactory(module, apiProvider);
  }

  /**
   * A null from the module fails here with a NullPointerException.
   */
  public static VehiclesProvider providesVehiclesProvider(LiveBusesModule instance, VehiclesApiService api) {
    return Preconditions.checkNotNullFromProvides(instance.providesVehiclesProvider(api));
  }
}
