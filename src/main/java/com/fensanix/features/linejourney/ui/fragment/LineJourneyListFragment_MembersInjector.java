package com.fensanix.features.linejourney.ui.fragment;

import com.fensanix.features.linejourney.ui.viewmodel.LineJourneyViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LineJourneyListFragment_MembersInjector implements MembersInjector<LineJourneyListFragment> {
  private final Provider<LineJourneyViewModel.Factory> viewModelFactoryProvider;

  private LineJourneyListFragment_MembersInjector(Provider<LineJourneyViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LineJourneyListFragment> create(Provider<LineJourneyViewModel.Factory> viewModelFactoryProvider) {
    return new LineJourneyListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LineJourneyListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(LineJourneyListFragment instance, LineJourneyViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
