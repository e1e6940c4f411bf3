/*
 * Fills DepartureBoardActivity's injected field for Dagger. create keeps the view model factory
 * provider, and each injectMembers call reads a new value from it and assigns it through the
 * static injectViewModelFactory. That method writes the field directly, so the field cannot be
 * private.
 */
package com.fensanix.features.departureboard.ui.activity;

import com.fensanix.features.departureboard.ui.viewmodel.DepartureViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DepartureBoardActivity_MembersInjector implements MembersInjector<DepartureBoardActivity> {
  private final Provider<DepartureViewModel.Factory> viewModelFactoryProvider;

  private DepartureBoardActivity_MembersInjector(Provider<DepartureViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DepartureBoardActivity> create(Provider<DepartureViewModel.Factory> viewModelFactoryProvider) {
    return new DepartureBoardActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DepartureBoardActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DepartureBoardActivity instance, DepartureViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
