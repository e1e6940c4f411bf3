/*
 * Injects JourneyPlannerActivity's viewModelFactory. injectMembers takes a factory from the
 * provider and assigns the field directly, so the field has to be reachable from this package. The
 * Kotlin field is lateinit, so reading it before injection throws.
 */
package com.fensanix.features.journeyplanner.ui.activity;

import com.fensanix.features.journeyplanner.ui.viewmodel.JourneyPlannerViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class JourneyPlannerActivity_MembersInjector implements MembersInjector<JourneyPlannerActivity> {
  private final Provider<JourneyPlannerViewModel.Factory> viewModelFactoryProvider;

  private JourneyPlannerActivity_MembersInjector(Provider<JourneyPlannerViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<JourneyPlannerActivity> create(Provider<JourneyPlannerViewModel.Factory> viewModelFactoryProvider) {
    return new JourneyPlannerActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(JourneyPlannerActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(JourneyPlannerActivity instance, JourneyPlannerViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
