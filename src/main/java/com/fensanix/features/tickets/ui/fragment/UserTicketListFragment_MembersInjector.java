/*
 * Dagger member injector for UserTicketListFragment. Its two providers supply the ticket list
 * adapter and the TicketingViewModel factory, and injectMembers writes one value from each into
 * the fragment's lateinit fields.
 */
package com.fensanix.features.tickets.ui.fragment;

import com.fensanix.features.tickets.ui.adapter.UserTicketListAdapter;
import com.fensanix.features.tickets.ui.viewmodel.TicketingViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UserTicketListFragment_MembersInjector implements MembersInjector<UserTicketListFragment> {
  private final Provider<UserTicketListAdapter> adapterProvider;

  private final Provider<TicketingViewModel.Factory> viewModelFactoryProvider;

  private UserTicketListFragment_MembersInjector(Provider<UserTicketListAdapter> adapterProvider, Provider<TicketingViewModel.Factory> viewModelFactoryProvider) {
    this.adapterProvider = adapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(UserTicketListFragment instance) {
    // The factory must be set before the fragment first reads its view model, and the adapter
    // before bindUi attaches it to the recycler; an unset lateinit throws when read.
    injectAdapter(instance, adapterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static MembersInjector<UserTicketListFragment> create(Provider<UserTicketListAdapter> adapterProvider, Provider<TicketingViewModel.Factory> viewModelFactoryProvider) {
    return new UserTicketListFragment_MembersInjector(adapterProvider, viewModelFactoryProvider);
  }

  public static void injectAdapter(UserTicketListFragment instance, UserTicketListAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectViewModelFactory(UserTicketListFragment instance, TicketingViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
