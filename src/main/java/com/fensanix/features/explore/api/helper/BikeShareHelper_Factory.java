/*
 * A Dagger factory for BikeShareHelper. create stores the API-service provider, and each get
 * builds a new helper around the service that provider returns.
 */
package com.fensanix.features.explore.api.helper;

import com.fensanix.api.features.network.vehicles.BikeShareApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BikeShareHelper_Factory implements Factory<BikeShareHelper> {
  private final Provider<BikeShareApiService> apiProvider;

  private BikeShareHelper_Factory(Provider<BikeShareApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public BikeShareHelper get() {
    return newInstance(apiProvider.get());
  }

  public static BikeShareHelper_Factory create(Provider<BikeShareApiService> apiProvider) {
    return new BikeShareHelper_Factory(apiProvider);
  }

  /**
   * The static constructor path, for callers that already hold a service.
   */
  public static BikeShareHelper newInstance(BikeShareApiService api) {
    return new BikeShareHelper(api);
  }
}
