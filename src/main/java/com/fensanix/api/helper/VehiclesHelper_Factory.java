/*
 * A Dagger factory for VehiclesHelper. create keeps a provider of VehiclesApiService, and each
 * get() draws a service from it and passes it to newInstance.
 */
package com.fensanix.api.helper;

import com.fensanix.api.features.network.vehicles.VehiclesApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VehiclesHelper_Factory implements Factory<VehiclesHelper> {
  private final Provider<VehiclesApiService> vehiclesApiProvider;

  private VehiclesHelper_Factory(Provider<VehiclesApiService> vehiclesApiProvider) {
    this.vehiclesApiProvider = vehiclesApiProvider;
  }

  @Override
  public VehiclesHelper get() {
    return newInstance(vehiclesApiProvider.get());
  }

  public static VehiclesHelper_Factory create(Provider<VehiclesApiService> vehiclesApiProvider) {
    return new VehiclesHelper_Factory(vehiclesApiProvider);
  }

  public static VehiclesHelper newInstance(VehiclesApiService vehiclesApi) {
    return new VehiclesHelper(vehiclesApi);
  }
}
