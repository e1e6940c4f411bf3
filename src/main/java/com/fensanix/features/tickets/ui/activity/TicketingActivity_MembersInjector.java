/*
 * Dagger member injector for TicketingActivity. On each injectMembers call it takes a state
 * presenter and a view model factory from its two providers and writes them into the activity's
 * lateinit fields.
 */
package com.fensanix.features.tickets.ui.activity;

import com.fensanix.features.tickets.ui.view.presenter.TicketingStatePresenter;
import com.fensanix.features.tickets.ui.viewmodel.TicketingViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TicketingActivity_MembersInjector implements MembersInjector<TicketingActivity> {
  private final Provider<TicketingStatePresenter> statePresenterProvider;

  private final Provider<TicketingViewModel.Factory> viewModelFactoryProvider;

  private TicketingActivity_MembersInjector(Provider<TicketingStatePresenter> statePresenterProvider, Provider<TicketingViewModel.Factory> viewModelFactoryProvider) {
    this.statePresenterProvider = statePresenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(TicketingActivity instance) {
    // get() is called once per provider per injection, so any reuse of instances is left to the
    // providers. The factory has to be in place before viewModel is first read.
    injectStatePresenter(instance, statePresenterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static MembersInjector<TicketingActivity> create(Provider<TicketingStatePresenter> statePresenterProvider, Provider<TicketingViewModel.Factory> viewModelFactoryProvider) {
    return new TicketingActivity_MembersInjector(statePresenterProvider, viewModelFactoryProvider);
  }

  public static void injectStatePresenter(TicketingActivity instance, TicketingStatePresenter statePresenter) {
    instance.statePresenter = statePresenter;
  }

  public static void injectViewModelFactory(TicketingActivity instance, TicketingViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
