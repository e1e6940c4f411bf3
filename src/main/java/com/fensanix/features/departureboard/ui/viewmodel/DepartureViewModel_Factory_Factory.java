/*
 * Builds a DepartureViewModel.Factory for Dagger from four providers: the feature flag map, a
 * stops repository, a disruptions repository and a favourites repository. create stores the
 * providers, and get queries each of them in field order on every call. newInstance passes those
 * values straight to the Factory constructor.
 */
package com.fensanix.features.departureboard.ui.viewmodel;

import com.fensanix.config.api.ConfigFeatureKey;
import com.fensanix.core.data.repository.DisruptionsRepository;
import com.fensanix.core.data.repository.FavouritesRepository;
import com.fensanix.core.data.repository.StopsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DepartureViewModel_Factory_Factory implements Factory<DepartureViewModel.Factory> {
  private final Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider;

  // Typed to StopsRepository, and it feeds the constructor parameter named repository.
  private final Provider<StopsRepository> repositoryProvider;

  private final Provider<DisruptionsRepository> disruptionsRepositoryProvider;

  private final Provider<FavouritesRepository> favouritesRepositoryProvider;

  private DepartureViewModel_Factory_Factory(
      Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider,
      Provider<StopsRepository> repositoryProvider,
      Provider<DisruptionsRepository> disruptionsRepositoryProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider) {
    this.featuresProvider = featuresProvider;
    this.repositoryProvider = repositoryProvider;
    this.disruptionsRepositoryProvider = disruptionsRepositoryProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
  }

  @Override
  public DepartureViewModel.Factory get() {
    // The providers are queried on every call, so each run of get builds a new Factory.
    return newInstance(featuresProvider.get(), repositoryProvider.get(), disruptionsRepositoryProvider.get(), favouritesRepositoryProvider.get());
  }

  public static DepartureViewModel_Factory_Factory create(
      Provider<Map<ConfigFeatureKey, Boolean>> featuresProvider,
      Provider<StopsRepository> repositoryProvider,
      Provider<DisruptionsRepository> disruptionsRepositoryProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider) {
    return new DepartureViewModel_Factory_Factory(featuresProvider, repositoryProvider, disruptionsRepositoryProvider, favouritesRepositoryProvider);
  }

  // Can be called directly with values already in hand; it adds nothing beyond the constructor
  // call.
  public static DepartureViewModel.Factory newInstance(Map<ConfigFeatureKey, Boolean> features,
      StopsRepository repository, DisruptionsRepository disruptionsRepository,
      FavouritesRepository favouritesRepository) {
    return new DepartureViewModel.Factory(features, repository, disruptionsRepository, favouritesRepository);
  }
}
