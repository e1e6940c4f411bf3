/*
 * Sets SearchActivity's injected view-model factory. create wraps a provider, and injectMembers
 * asks it for a factory on each call. It passes that factory to the static injectViewModelFactory,
 * which writes the activity's field directly and can also be called alone with a ready factory.
 */
package com.fensanix.features.search.ui.activity;

import com.fensanix.features.search.ui.viewmodel.SearchViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SearchViewModel.Factory> viewModelFactoryProvider;

  private SearchActivity_MembersInjector(Provider<SearchViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchActivity> create(Provider<SearchViewModel.Factory> viewModelFactoryProvider) {
    return new SearchActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // The provider is asked on every injection, so whether two activities share one factory
    // depends on how that provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SearchActivity instance, SearchViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
