/*
 * Supplies LineSearchViewModel.Factory objects to Dagger by pulling three repositories from stored
 * providers and passing them to the nested Factory constructor. create wraps the providers behind
 * the private constructor, get resolves them, and newInstance does the construction. Code that
 * already holds the repositories can call newInstance directly, without any providers.
 */
package com.fensanix.features.services.ui.viewmodel;

import com.fensanix.core.data.repository.DisruptionsRepository;
import com.fensanix.core.data.repository.FavouritesRepository;
import com.fensanix.core.data.repository.NewLinesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LineSearchViewModel_Factory_Factory implements Factory<LineSearchViewModel.Factory> {
  /**
   * Holds the provider for the lines repository. It is typed as NewLinesRepository, and its value
   * is passed through as the first constructor argument.
   */
  private final Provider<NewLinesRepository> linesRepositoryProvider;

  private final Provider<FavouritesRepository> favouritesRepositoryProvider;

  private final Provider<DisruptionsRepository> disruptionsRepositoryProvider;

  private LineSearchViewModel_Factory_Factory(
      Provider<NewLinesRepository> linesRepositoryProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider,
      Provider<DisruptionsRepository> disruptionsRepositoryProvider) {
    this.linesRepositoryProvider = linesRepositoryProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
    this.disruptionsRepositoryProvider = disruptionsRepositoryProvider;
  }

  /**
   * Calls each provider once per call, in lines, favourites, disruptions order, which matches the
   * parameter order of newInstance. A new Factory is built every time.
   */
  @Override
  public LineSearchViewModel.Factory get() {
    return newInstance(
        linesRepositoryProvider.get(),
        favouritesRepositoryProvider.get(),
        disruptionsRepositoryProvider.get());
  }

  public static LineSearchViewModel_Factory_Factory create(
      Provider<NewLinesRepository> linesRepositoryProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider,
      Provider<DisruptionsRepository> disruptionsRepositoryProvider) {
    return new LineSearchViewModel_Factory_Factory(
        linesRepositoryProvider, favouritesRepositoryProvider, disruptionsRepositoryProvider);
  }

  public static LineSearchViewModel.Factory newInstance(
      NewLinesRepository linesRepository,
      FavouritesRepository favouritesRepository,
      DisruptionsRepository disruptionsRepository) {
    return new LineSearchViewModel.Factory(
        linesRepository, favouritesRepository, disruptionsRepository);
  }
}
