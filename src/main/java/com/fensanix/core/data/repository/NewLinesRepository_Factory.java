/*
 * Builds NewLinesRepository instances for Dagger from three API services and a coroutine scope.
 * create stores four providers, get pulls one value from each and hands them to newInstance, and
 * newInstance calls the constructor directly with plain values.
 */
package com.fensanix.core.data.repository;

import com.fensanix.api.features.network.lines.LinesApiService;
import com.fensanix.api.features.network.services.ServicesApiService;
import com.fensanix.api.features.search.SearchApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class NewLinesRepository_Factory implements Factory<NewLinesRepository> {
  private final Provider<LinesApiService> linesApiProvider;

  private final Provider<SearchApiService> searchApiProvider;

  private final Provider<ServicesApiService> servicesApiProvider;

  /**
   * The scope is passed to the repository unchanged, like the services, and the factory itself
   * launches nothing in it.
   */
  private final Provider<CoroutineScope> externalScopeProvider;

  private NewLinesRepository_Factory(Provider<LinesApiService> linesApiProvider,
      Provider<SearchApiService> searchApiProvider,
      Provider<ServicesApiService> servicesApiProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.linesApiProvider = linesApiProvider;
    this.searchApiProvider = searchApiProvider;
    this.servicesApiProvider = servicesApiProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public NewLinesRepository get() {
    // Each call reads all four providers in constructor order (lines, search, services, scope) and
    // returns a new repository, since nothing is cached here.
    return newInstance(linesApiProvider.get(), searchApiProvider.get(), servicesApiProvider.get(), externalScopeProvider.get());
  }

  public static NewLinesRepository_Factory create(Provider<LinesApiService> linesApiProvider,
      Provider<SearchApiService> searchApiProvider,
      Provider<ServicesApiService> servicesApiProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new NewLinesRepository_Factory(linesApiProvider, searchApiProvider, servicesApiProvider, externalScopeProvider);
  }

  /**
   * The arguments are positional, but the three services have distinct types, so swapping two of
   * them fails to compile rather than miswiring them.
   */
  public static NewLinesRepository newInstance(LinesApiService linesApi,
      SearchApiService searchApi, ServicesApiService servicesApi, CoroutineScope externalScope) {
    return new NewLinesRepository(linesApi, searchApi, servicesApi, externalScope);
  }
}
