/*
 * Supplies TimetableViewModel.Factory objects to Dagger from three providers: a LinesApiService, a
 * disruptions repository and a favourites repository. get resolves them and hands them to
 * newInstance, which calls the nested Factory constructor. Because the constructor is private,
 * create is the only way to build this class from outside.
 */
package com.fensanix.features.timetables.ui.viewmodel;

import com.fensanix.api.features.network.lines.LinesApiService;
import com.fensanix.core.data.repository.DisruptionsRepository;
import com.fensanix.core.data.repository.FavouritesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TimetableViewModel_Factory_Factory
    implements Factory<TimetableViewModel.Factory> {
  /**
   * Unlike the other two providers, this one yields a network service rather than a repository, so
   * the view model factory receives the api object directly.
   */
  private final Provider<LinesApiService> apiProvider;

  private final Provider<DisruptionsRepository> disruptionsRepositoryProvider;

  private final Provider<FavouritesRepository> favouritesRepositoryProvider;

  private TimetableViewModel_Factory_Factory(
      Provider<LinesApiService> apiProvider,
      Provider<DisruptionsRepository> disruptionsRepositoryProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.disruptionsRepositoryProvider = disruptionsRepositoryProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
  }

  /**
   * The order here is api, disruptions, favourites, which differs from the
   * favourites-then-disruptions order used by the services view model factories.
   */
  @Override
  public TimetableViewModel.Factory get() {
    return newInstance(
        apiProvider.get(),
        disruptionsRepositoryProvider.get(),
        favouritesRepositoryProvider.get());
  }

  public static TimetableViewModel_Factory_Factory create(
      Provider<LinesApiService> apiProvider,
      Provider<DisruptionsRepository> disruptionsRepositoryProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider) {
    return new TimetableViewModel_Factory_Factory(
        apiProvider, disruptionsRepositoryProvider, favouritesRepositoryProvider);
  }

  public static TimetableViewModel.Factory newInstance(
      LinesApiService api,
      DisruptionsRepository disruptionsRepository,
      FavouritesRepository favouritesRepository) {
    return new TimetableViewModel.Factory(api, disruptionsRepository, favouritesRepository);
  }
}
