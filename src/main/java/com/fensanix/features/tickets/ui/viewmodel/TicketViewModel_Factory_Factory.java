/*
 * Dagger Factory for TicketViewModel.Factory: it keeps a Provider for the repository and, on each
 * get, takes an instance from it and wraps it in a new Factory.
 */
package com.fensanix.features.tickets.ui.viewmodel;

import com.fensanix.core.data.repository.UserTicketsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TicketViewModel_Factory_Factory implements Factory<TicketViewModel.Factory> {
  private final Provider<UserTicketsRepository> userTicketsRepositoryProvider;

  private TicketViewModel_Factory_Factory(Provider<UserTicketsRepository> userTicketsRepositoryProvider) {
    this.userTicketsRepositoryProvider = userTicketsRepositoryProvider;
  }

  @Override
  public TicketViewModel.Factory get() {
    return newInstance(userTicketsRepositoryProvider.get());
  }

  public static TicketViewModel_Factory_Factory create(Provider<UserTicketsRepository> userTicketsRepositoryProvider) {
    return new TicketViewModel_Factory_Factory(userTicketsRepositoryProvider);
  }

  /**
   * newInstance lets a component build the Factory directly from a repository it already holds,
   * without going through the provider.
   */
  public static TicketViewModel.Factory newInstance(UserTicketsRepository userTicketsRepository) {
    return new TicketViewModel.Factory(userTicketsRepository);
  }
}
