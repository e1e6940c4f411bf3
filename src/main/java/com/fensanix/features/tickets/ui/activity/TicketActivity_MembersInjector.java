/*
 * Dagger member injector for TicketActivity. It holds providers for the toolbar presenter and the
 * view model factory; injectMembers takes one instance from each and writes it into the activity's
 * lateinit fields. The static inject methods each set one field and can be called on their own.
 */
package com.fensanix.features.tickets.ui.activity;

import com.fensanix.features.tickets.ui.view.presenter.ToolbarPresenter;
import com.fensanix.features.tickets.ui.viewmodel.TicketViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TicketActivity_MembersInjector implements MembersInjector<TicketActivity> {
  private final Provider<ToolbarPresenter> toolbarPresenterProvider;

  private final Provider<TicketViewModel.Factory> viewModelFactoryProvider;

  private TicketActivity_MembersInjector(Provider<ToolbarPresenter> toolbarPresenterProvider, Provider<TicketViewModel.Factory> viewModelFactoryProvider) {
    this.toolbarPresenterProvider = toolbarPresenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(TicketActivity instance) {
    // Both fields must be set before the activity's viewModel is first read, because its factory
    // lambda uses viewModelFactory.
    injectToolbarPresenter(instance, toolbarPresenterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static MembersInjector<TicketActivity> create(Provider<ToolbarPresenter> toolbarPresenterProvider, Provider<TicketViewModel.Factory> viewModelFactoryProvider) {
    return new TicketActivity_MembersInjector(toolbarPresenterProvider, viewModelFactoryProvider);
  }

  public static void injectToolbarPresenter(TicketActivity instance, ToolbarPresenter toolbarPresenter) {
    instance.toolbarPresenter = toolbarPresenter;
  }

  public static void injectViewModelFactory(TicketActivity instance, TicketViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
