/*
 * Builds a LineSelectionViewModel.Factory for Dagger from two providers, one for a lines
 * repository and one for a favourites repository. create wraps the providers, and each get call
 * pulls one value from each provider and passes them to newInstance, which calls the Factory
 * constructor.
 */
package com.fensanix.features.explore.ui.viewmodel;

import com.fensanix.core.data.repository.FavouritesRepository;
import com.fensanix.core.data.repository.NewLinesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LineSelectionViewModel_Factory_Factory implements Factory<LineSelectionViewModel.Factory> {
  private final Provider<NewLinesRepository> linesRepositoryProvider;

  private final Provider<FavouritesRepository> favouritesRepositoryProvider;

  private LineSelectionViewModel_Factory_Factory(
      Provider<NewLinesRepository> linesRepositoryProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider) {
    this.linesRepositoryProvider = linesRepositoryProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
  }

  /**
   * Each call asks both providers again, so whether two results share repositories depends on how
   * those providers are scoped.
   */
  @Override
  public LineSelectionViewModel.Factory get() {
    return newInstance(linesRepositoryProvider.get(), favouritesRepositoryProvider.get());
  }

  public static LineSelectionViewModel_Factory_Factory create(
      Provider<NewLinesRepository> linesRepositoryProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider) {
    return new LineSelectionViewModel_Factory_Factory(linesRepositoryProvider, favouritesRepositoryProvider);
  }

  /**
   * Skips the providers entirely, so a caller that already holds both repositories can build the
   * Factory directly.
   */
  public static LineSelectionViewModel.Factory newInstance(NewLinesRepository linesRepository,
      FavouritesRepository favouritesRepository) {
    return new LineSelectionViewModel.Factory(linesRepository, favouritesRepository);
  }
}
