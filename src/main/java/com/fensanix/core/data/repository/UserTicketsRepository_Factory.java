/*
 * Builds UserTicketsRepository for Dagger from providers of the user repository, the tickets
 * database source and the tickets API. create only stores the three providers. get resolves each
 * one in constructor order and passes them to newInstance, which calls the constructor.
 */
package com.fensanix.core.data.repository;

import com.fensanix.api.features.ticketing.tickets.TicketsApiService;
import com.fensanix.core.data.source.TicketsDatabaseSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserTicketsRepository_Factory implements Factory<UserTicketsRepository> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TicketsDatabaseSource> ticketsDataSourceProvider;

  private final Provider<TicketsApiService> ticketsApiProvider;

  private UserTicketsRepository_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<TicketsDatabaseSource> ticketsDataSourceProvider,
      Provider<TicketsApiService> ticketsApiProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ticketsDataSourceProvider = ticketsDataSourceProvider;
    this.ticketsApiProvider = ticketsApiProvider;
  }

  @Override
  public UserTicketsRepository get() {
    // Every call resolves all three providers again and returns a new repository; none is kept
    // here.
    return newInstance(userRepositoryProvider.get(), ticketsDataSourceProvider.get(), ticketsApiProvider.get());
  }

  public static UserTicketsRepository_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<TicketsDatabaseSource> ticketsDataSourceProvider,
      Provider<TicketsApiService> ticketsApiProvider) {
    return new UserTicketsRepository_Factory(userRepositoryProvider, ticketsDataSourceProvider, ticketsApiProvider);
  }

  /**
   * The parameter order matches UserTicketsRepository's constructor: user repository, database
   * source, tickets API.
   */
  public static UserTicketsRepository newInstance(UserRepository userRepository, TicketsDatabaseSource ticketsDataSource, TicketsApiService ticketsApi) {
    return new UserTicketsRepository(userRepository, ticketsDataSource, ticketsApi);
  }
}
