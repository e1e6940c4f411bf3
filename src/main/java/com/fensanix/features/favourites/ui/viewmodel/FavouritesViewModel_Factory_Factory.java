/*
 * Supplies a FavouritesViewModel.Factory to Dagger from four providers: the favourites, user and
 * lines repositories and the stops API service. create stores the providers through the private
 * constructor, get reads one value from each, and newInstance passes them to the Factory
 * constructor in that same order.
 */
package com.fensanix.features.favourites.ui.viewmodel;

import com.fensanix.api.features.network.stops.StopsApiService;
import com.fensanix.core.data.repository.FavouritesRepository;
import com.fensanix.core.data.repository.UserRepository;
import com.fensanix.features.lines.api.repository.LinesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FavouritesViewModel_Factory_Factory implements Factory<FavouritesViewModel.Factory> {
  private final Provider<FavouritesRepository> favouritesRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LinesRepository> linesRepositoryProvider;

  private final Provider<StopsApiService> stopsApiProvider;

  /**
   * Private, so create is the only way to obtain an instance; the field order here matches the
   * argument order used by get and newInstance.
   */
  private FavouritesViewModel_Factory_Factory(
      Provider<FavouritesRepository> favouritesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LinesRepository> linesRepositoryProvider,
      Provider<StopsApiService> stopsApiProvider) {
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.linesRepositoryProvider = linesRepositoryProvider;
    this.stopsApiProvider = stopsApiProvider;
  }

  /**
   * Providers are read left to right; if one throws, the later ones are never asked and no Factory
   * is built.
   */
  @Override
  public FavouritesViewModel.Factory get() {
    return newInstance(favouritesRepositoryProvider.get(), userRepositoryProvider.get(), linesRepositoryProvider.get(), stopsApiProvider.get());
  }

  public static FavouritesViewModel_Factory_Factory create(
      Provider<FavouritesRepository> favouritesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LinesRepository> linesRepositoryProvider,
      Provider<StopsApiService> stopsApiProvider) {
    return new FavouritesViewModel_Factory_Factory(favouritesRepositoryProvider, userRepositoryProvider, linesRepositoryProvider, stopsApiProvider);
  }

  /**
   * Builds the Factory straight from ready values with no provider lookup, for callers that
   * already hold all four dependencies.
   */
  public static FavouritesViewModel.Factory newInstance(
      FavouritesRepository favouritesRepository, UserRepository userRepository,
      LinesRepository linesRepository, StopsApiService stopsApi) {
    return new FavouritesViewModel.Factory(favouritesRepository, userRepository, linesRepository, stopsApi);
  }
}
