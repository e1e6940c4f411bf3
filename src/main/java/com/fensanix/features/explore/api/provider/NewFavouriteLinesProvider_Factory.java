/*
 * Builds NewFavouriteLinesProvider objects for Dagger from three providers: map preferences, the
 * new-lines repository and the favourites repository. create wraps the providers once. Each later
 * get() call asks every provider for a value and passes the three values to newInstance, which
 * calls the constructor. This class keeps no result, so each get() yields a new object.
 */
package com.fensanix.features.explore.api.provider;

import com.fensanix.api.preference.MapPreferences;
import com.fensanix.core.data.repository.FavouritesRepository;
import com.fensanix.core.data.repository.NewLinesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewFavouriteLinesProvider_Factory implements Factory<NewFavouriteLinesProvider> {
  private final Provider<MapPreferences> mapPrefsProvider;

  private final Provider<NewLinesRepository> linesRepositoryProvider;

  private final Provider<FavouritesRepository> favouritesRepositoryProvider;

  private NewFavouriteLinesProvider_Factory(
      Provider<MapPreferences> mapPrefsProvider,
      Provider<NewLinesRepository> linesRepositoryProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider) {
    this.mapPrefsProvider = mapPrefsProvider;
    this.linesRepositoryProvider = linesRepositoryProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
  }

  @Override
  public NewFavouriteLinesProvider get() {
    // Java evaluates the arguments left to right, so the map preferences provider is asked first.
    // Their order must match the constructor's parameter order.
    return newInstance(mapPrefsProvider.get(), linesRepositoryProvider.get(), favouritesRepositoryProvider.get());
  }

  public static NewFavouriteLinesProvider_Factory create(
      Provider<MapPreferences> mapPrefsProvider,
      Provider<NewLinesRepository> linesRepositoryProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider) {
    return new NewFavouriteLinesProvider_Factory(mapPrefsProvider, linesRepositoryProvider, favouritesRepositoryProvider);
  }

  /**
   * Lets code that already holds the three values build the object without going through
   * providers.
   */
  public static NewFavouriteLinesProvider newInstance(MapPreferences mapPrefs,
      NewLinesRepository linesRepository, FavouritesRepository favouritesRepository) {
    return new NewFavouriteLinesProvider(mapPrefs, linesRepository, favouritesRepository);
  }
}
