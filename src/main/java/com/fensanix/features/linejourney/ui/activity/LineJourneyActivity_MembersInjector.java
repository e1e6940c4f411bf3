/*
 * Fills LineJourneyActivity's view-model factory from a Dagger provider. create wraps the
 * provider, and injectMembers hands what it yields to the static setter.
 */
package com.fensanix.features.linejourney.ui.activity;

import com.fensanix.features.linejourney.ui.viewmodel.LineJourneyViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LineJourneyActivity_MembersInjector implements MembersInjector<LineJourneyActivity> {
  private final Provider<LineJourneyViewModel.Factory> viewModelFactoryProvider;

  private LineJourneyActivity_MembersInjector(Provider<LineJourneyViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LineJourneyActivity> create(Provider<LineJourneyViewModel.Factory> viewModelFactoryProvider) {
    return new LineJourneyActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LineJourneyActivity instance) {
    // The provider is asked on every call, so each injection gets whatever instance the binding
    // yields at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(LineJourneyActivity instance, LineJourneyViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
