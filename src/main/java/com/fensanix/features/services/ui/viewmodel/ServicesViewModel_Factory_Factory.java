/*
 * Supplies ServicesViewModel.Factory objects to Dagger from four providers for the services,
 * lines, favourites and disruptions repositories. create stores the providers, get resolves them
 * on demand, and newInstance passes the four resolved values to the nested Factory constructor in
 * that same order.
 */
package com.fensanix.features.services.ui.viewmodel;

import com.fensanix.core.data.repository.DisruptionsRepository;
import com.fensanix.core.data.repository.FavouritesRepository;
import com.fensanix.features.lines.api.repository.LinesRepository;
import com.fensanix.features.services.api.repository.ServicesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServicesViewModel_Factory_Factory implements Factory<ServicesViewModel.Factory> {
  private final Provider<ServicesRepository> servicesRepositoryProvider;

  /**
   * Its type is imported from the lines api package rather than from the core repository package
   * used for the favourites and disruptions providers.
   */
  private final Provider<LinesRepository> linesRepositoryProvider;

  private final Provider<FavouritesRepository> favouritesRepositoryProvider;

  private final Provider<DisruptionsRepository> disruptionsRepositoryProvider;

  private ServicesViewModel_Factory_Factory(
      Provider<ServicesRepository> servicesRepositoryProvider,
      Provider<LinesRepository> linesRepositoryProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider,
      Provider<DisruptionsRepository> disruptionsRepositoryProvider) {
    this.servicesRepositoryProvider = servicesRepositoryProvider;
    this.linesRepositoryProvider = linesRepositoryProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
    this.disruptionsRepositoryProvider = disruptionsRepositoryProvider;
  }

  /**
   * Each call fetches all four values afresh and builds a new Factory. The argument order matches
   * the parameter order of newInstance.
   */
  @Override
  public ServicesViewModel.Factory get() {
    return newInstance(
        servicesRepositoryProvider.get(),
        linesRepositoryProvider.get(),
        favouritesRepositoryProvider.get(),
        disruptionsRepositoryProvider.get());
  }

  /**
   * Static entry point used instead of the private constructor. It only stores the providers and
   * resolves none of them until get is called.
   */
  public static ServicesViewModel_Factory_Factory create(
      Provider<ServicesRepository> servicesRepositoryProvider,
      Provider<LinesRepository> linesRepositoryProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider,
      Provider<DisruptionsRepository> disruptionsRepositoryProvider) {
    return new ServicesViewModel_Factory_Factory(
        servicesRepositoryProvider,
        linesRepositoryProvider,
        favouritesRepositoryProvider,
        disruptionsRepositoryProvider);
  }

  public static ServicesViewModel.Factory newInstance(
      ServicesRepository servicesRepository,
      LinesRepository linesRepository,
      FavouritesRepository favouritesRepository,
      DisruptionsRepository disruptionsRepository) {
    return new ServicesViewModel.Factory(
        servicesRepository, linesRepository, favouritesRepository, disruptionsRepository);
  }
}
