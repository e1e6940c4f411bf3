/*
 * Builds StopsRepository for Dagger from three providers. create only stores them. Each get asks
 * every provider for a value and passes the three, in constructor order, to newInstance. No
 * instance is kept here, so each get builds a new repository.
 */
package com.fensanix.core.data.repository;

import com.fensanix.api.features.network.departures.DeparturesApiService;
import com.fensanix.api.features.network.stops.StopsApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class StopsRepository_Factory implements Factory<StopsRepository> {
  private final Provider<StopsApiService> stopsApiProvider;

  private final Provider<DeparturesApiService> departuresApiProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  /**
   * Private, so create is the only way in. The providers are held unresolved until get is called.
   */
  private StopsRepository_Factory(Provider<StopsApiService> stopsApiProvider,
      Provider<DeparturesApiService> departuresApiProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.stopsApiProvider = stopsApiProvider;
    this.departuresApiProvider = departuresApiProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public StopsRepository get() {
    return newInstance(stopsApiProvider.get(), departuresApiProvider.get(), externalScopeProvider.get());
  }

  public static StopsRepository_Factory create(Provider<StopsApiService> stopsApiProvider,
      Provider<DeparturesApiService> departuresApiProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new StopsRepository_Factory(stopsApiProvider, departuresApiProvider, externalScopeProvider);
  }

  /**
   * Calls the constructor directly, so the argument order must match StopsRepository's parameters:
   * stops API, departures API, then the shared scope.
   */
  public static StopsRepository newInstance(StopsApiService stopsApi, DeparturesApiService departuresApi, CoroutineScope externalScope) {
    return new StopsRepository(stopsApi, departuresApi, externalScope);
  }
}
