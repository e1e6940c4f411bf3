/*
 * Injects FaresDialogFragment's viewModelFactory. injectMembers takes a
 * JourneyPlannerViewModel.Factory from the provider and writes it straight into the field, so the
 * field has to be reachable from this package. The static injectViewModelFactory lets a caller
 * that already holds a factory set the field without a provider.
 */
package com.fensanix.features.journeyplanner.ui.fragment;

import com.fensanix.features.journeyplanner.ui.viewmodel.JourneyPlannerViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FaresDialogFragment_MembersInjector implements MembersInjector<FaresDialogFragment> {
  private final Provider<JourneyPlannerViewModel.Factory> viewModelFactoryProvider;

  private FaresDialogFragment_MembersInjector(Provider<JourneyPlannerViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FaresDialogFragment> create(Provider<JourneyPlannerViewModel.Factory> viewModelFactoryProvider) {
    return new FaresDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FaresDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FaresDialogFragment instance, JourneyPlannerViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
