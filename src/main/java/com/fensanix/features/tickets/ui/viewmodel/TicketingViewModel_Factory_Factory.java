/*
 * Dagger Factory for TicketingViewModel.Factory with three dependencies, each held as a Provider:
 * get pulls one instance from each, in constructor order, and passes them to newInstance.
 */
package com.fensanix.features.tickets.ui.viewmodel;

import com.fensanix.core.data.repository.UserRepository;
import com.fensanix.core.data.repository.UserTicketsRepository;
import com.fensanix.core.data.source.TicketsDatabaseSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TicketingViewModel_Factory_Factory implements Factory<TicketingViewModel.Factory> {
  /**
   * One Provider per constructor argument of TicketingViewModel.Factory; none is read until get
   * runs.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserTicketsRepository> userTicketsRepositoryProvider;

  private final Provider<TicketsDatabaseSource> ticketsDataSourceProvider;

  private TicketingViewModel_Factory_Factory(Provider<UserRepository> userRepositoryProvider, Provider<UserTicketsRepository> userTicketsRepositoryProvider, Provider<TicketsDatabaseSource> ticketsDataSourceProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userTicketsRepositoryProvider = userTicketsRepositoryProvider;
    this.ticketsDataSourceProvider = ticketsDataSourceProvider;
  }

  @Override
  public TicketingViewModel.Factory get() {
    // Each call to get asks the providers again, so with unscoped bindings every Factory built may
    // hold different instances.
    return newInstance(userRepositoryProvider.get(), userTicketsRepositoryProvider.get(), ticketsDataSourceProvider.get());
  }

  /**
   * create is the only way to construct this class, since the constructor is private.
   */
  public static TicketingViewModel_Factory_Factory create(Provider<UserRepository> userRepositoryProvider, Provider<UserTicketsRepository> userTicketsRepositoryProvider, Provider<TicketsDatabaseSource> ticketsDataSourceProvider) {
    return new TicketingViewModel_Factory_Factory(userRepositoryProvider, userTicketsRepositoryProvider, ticketsDataSourceProvider);
  }

  /**
   * Argument order must match TicketingViewModel.Factory's constructor: user repository, tickets
   * repository, database source.
   */
  public static TicketingViewModel.Factory newInstance(UserRepository userRepository, UserTicketsRepository userTicketsRepository, TicketsDatabaseSource ticketsDataSource) {
    return new TicketingViewModel.Factory(userRepository, userTicketsRepository, ticketsDataSource);
  }
}
