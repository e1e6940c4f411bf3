/*
 * Dagger Factory for TopupsViewModel.Factory: it holds providers for the topups API service and
 * the user repository, and builds a new Factory from one instance of each on every get.
 */
package com.fensanix.features.tickets.ui.viewmodel;

import com.fensanix.api.features.ticketing.tickets.TopupsApiService;
import com.fensanix.core.data.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TopupsViewModel_Factory_Factory implements Factory<TopupsViewModel.Factory> {
  /**
   * The qualifier on the Factory's API parameter is resolved by the component that calls create,
   * not here.
   */
  private final Provider<TopupsApiService> topupsApiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private TopupsViewModel_Factory_Factory(Provider<TopupsApiService> topupsApiProvider, Provider<UserRepository> userRepositoryProvider) {
    this.topupsApiProvider = topupsApiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public TopupsViewModel.Factory get() {
    return newInstance(topupsApiProvider.get(), userRepositoryProvider.get());
  }

  public static TopupsViewModel_Factory_Factory create(Provider<TopupsApiService> topupsApiProvider, Provider<UserRepository> userRepositoryProvider) {
    return new TopupsViewModel_Factory_Factory(topupsApiProvider, userRepositoryProvider);
  }

  /**
   * newInstance builds the Factory straight from instances, in constructor order.
   */
  public static TopupsViewModel.Factory newInstance(TopupsApiService topupsApi, UserRepository userRepository) {
    return new TopupsViewModel.Factory(topupsApi, userRepository);
  }
}
