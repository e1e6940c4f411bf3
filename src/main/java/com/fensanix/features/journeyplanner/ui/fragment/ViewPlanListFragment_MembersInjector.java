/*
 * Gives a ViewPlanListFragment its journey planner view model factory: create wraps the single
 * provider, and injectMembers reads it once per call and assigns the result to the fragment's
 * viewModelFactory field through injectViewModelFactory.
 */
package com.fensanix.features.journeyplanner.ui.fragment;

import com.fensanix.features.journeyplanner.ui.viewmodel.JourneyPlannerViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ViewPlanListFragment_MembersInjector implements MembersInjector<ViewPlanListFragment> {
  private final Provider<JourneyPlannerViewModel.Factory> viewModelFactoryProvider;

  private ViewPlanListFragment_MembersInjector(
      Provider<JourneyPlannerViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ViewPlanListFragment> create(
      Provider<JourneyPlannerViewModel.Factory> viewModelFactoryProvider) {
    return new ViewPlanListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ViewPlanListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Can be called on its own to set the factory without a provider, and stores whatever value it
   * is given, null included.
   */
  public static void injectViewModelFactory(ViewPlanListFragment instance,
      JourneyPlannerViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
