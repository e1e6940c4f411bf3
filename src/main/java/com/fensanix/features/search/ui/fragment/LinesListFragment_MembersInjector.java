/*
 * Sets LinesListFragment's injected view-model factory. create wraps a provider, and injectMembers
 * asks it for a factory on every call. It hands that factory to the static injectViewModelFactory,
 * which writes the fragment's field directly and can also be used alone with a ready factory.
 */
package com.fensanix.features.search.ui.fragment;

import com.fensanix.features.search.ui.viewmodel.SearchViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LinesListFragment_MembersInjector implements MembersInjector<LinesListFragment> {
  private final Provider<SearchViewModel.Factory> viewModelFactoryProvider;

  private LinesListFragment_MembersInjector(Provider<SearchViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LinesListFragment> create(Provider<SearchViewModel.Factory> viewModelFactoryProvider) {
    return new LinesListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LinesListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(LinesListFragment instance, SearchViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
