/*
 * Supplies SearchViewModel.Factory objects, the nested factory type of the search view model, to
 * Dagger. It holds providers for the search API service and for the lines, disruptions and
 * favourites repositories. get reads each provider once and passes the four values, in that fixed
 * order, to newInstance, which calls the Factory constructor.
 */
package com.fensanix.features.search.ui.viewmodel;

import com.fensanix.api.features.search.SearchApiService;
import com.fensanix.core.data.repository.DisruptionsRepository;
import com.fensanix.core.data.repository.FavouritesRepository;
import com.fensanix.features.lines.api.repository.LinesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchViewModel_Factory_Factory implements Factory<SearchViewModel.Factory> {
  private final Provider<SearchApiService> apiProvider;

  private final Provider<LinesRepository> linesRepositoryProvider;

  private final Provider<DisruptionsRepository> disruptionsRepositoryProvider;

  private final Provider<FavouritesRepository> favouritesRepositoryProvider;

  private SearchViewModel_Factory_Factory(Provider<SearchApiService> apiProvider,
      Provider<LinesRepository> linesRepositoryProvider,
      Provider<DisruptionsRepository> disruptionsRepositoryProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.linesRepositoryProvider = linesRepositoryProvider;
    this.disruptionsRepositoryProvider = disruptionsRepositoryProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
  }

  @Override
  public SearchViewModel.Factory get() {
    // The argument order must match the Factory constructor: API first, then the lines,
    // disruptions and favourites repositories. Each get call yields a separate Factory object.
    return newInstance(apiProvider.get(), linesRepositoryProvider.get(), disruptionsRepositoryProvider.get(), favouritesRepositoryProvider.get());
  }

  public static SearchViewModel_Factory_Factory create(Provider<SearchApiService> apiProvider,
      Provider<LinesRepository> linesRepositoryProvider,
      Provider<DisruptionsRepository> disruptionsRepositoryProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider) {
    return new SearchViewModel_Factory_Factory(apiProvider, linesRepositoryProvider, disruptionsRepositoryProvider, favouritesRepositoryProvider);
  }

  /**
   * Lets callers build a Factory from plain values without going through this class's stored
   * providers.
   */
  public static SearchViewModel.Factory newInstance(SearchApiService api,
      LinesRepository linesRepository, DisruptionsRepository disruptionsRepository,
      FavouritesRepository favouritesRepository) {
    return new SearchViewModel.Factory(api, linesRepository, disruptionsRepository, favouritesRepository);
  }
}
