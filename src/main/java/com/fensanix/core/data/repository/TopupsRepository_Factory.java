/*
 * Builds TopupsRepository for Dagger from a UserRepository provider and a TopupsApiService
 * provider, resolving both only when get is called and handing them to newInstance.
 */
package com.fensanix.core.data.repository;

import com.fensanix.api.features.ticketing.tickets.TopupsApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TopupsRepository_Factory implements Factory<TopupsRepository> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TopupsApiService> topupsApiProvider;

  private TopupsRepository_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<TopupsApiService> topupsApiProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.topupsApiProvider = topupsApiProvider;
  }

  @Override
  public TopupsRepository get() {
    // Each call builds a new TopupsRepository, and so a new empty topup cache; nothing here keeps
    // one instance.
    return newInstance(userRepositoryProvider.get(), topupsApiProvider.get());
  }

  public static TopupsRepository_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<TopupsApiService> topupsApiProvider) {
    return new TopupsRepository_Factory(userRepositoryProvider, topupsApiProvider);
  }

  /**
   * Arguments go to the constructor in its order: user repository first, then the topups API.
   */
  public static TopupsRepository newInstance(UserRepository userRepository, TopupsApiService topupsApi) {
    return new TopupsRepository(userRepository, topupsApi);
  }
}
