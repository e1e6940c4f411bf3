/*
 * A Dagger factory that builds a StopsHelper from a provider of StopsApiService. create wraps the
 * provider. Each get() draws a service from that provider and hands it to newInstance, which calls
 * the constructor.
 */
package com.fensanix.api.helper;

import com.fensanix.api.features.network.stops.StopsApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StopsHelper_Factory implements Factory<StopsHelper> {
  private final Provider<StopsApiService> stopsApiProvider;

  private StopsHelper_Factory(Provider<StopsApiService> stopsApiProvider) {
    this.stopsApiProvider = stopsApiProvider;
  }

  @Override
  public StopsHelper get() {
    return newInstance(stopsApiProvider.get());
  }

  public static StopsHelper_Factory create(Provider<StopsApiService> stopsApiProvider) {
    return new StopsHelper_Factory(stopsApiProvider);
  }

  public static StopsHelper newInstance(StopsApiService stopsApi) {
    return new StopsHelper(stopsApi);
  }
}
