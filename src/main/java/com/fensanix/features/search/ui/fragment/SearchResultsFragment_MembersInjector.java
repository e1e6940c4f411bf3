/*
 * Fills SearchResultsFragment's two injected fields. create stores one provider for the search
 * view-model factory and one for the location repository. injectMembers asks each provider for a
 * value on every call and writes it through the static injectors, which set the fragment's fields
 * directly and can also be called one at a time.
 */
package com.fensanix.features.search.ui.fragment;

import com.fensanix.features.search.ui.viewmodel.SearchViewModel;
import com.fensanix.mapping.api.repository.LocationRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SearchResultsFragment_MembersInjector implements MembersInjector<SearchResultsFragment> {
  private final Provider<SearchViewModel.Factory> viewModelFactoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private SearchResultsFragment_MembersInjector(Provider<SearchViewModel.Factory> viewModelFactoryProvider, Provider<LocationRepository> locationRepositoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  public static MembersInjector<SearchResultsFragment> create(Provider<SearchViewModel.Factory> viewModelFactoryProvider, Provider<LocationRepository> locationRepositoryProvider) {
    return new SearchResultsFragment_MembersInjector(viewModelFactoryProvider, locationRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchResultsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The factory is set before the repository, though neither setter reads the other field.
    injectLocationRepository(instance, locationRepositoryProvider.get());
  }

  public static void injectViewModelFactory(SearchResultsFragment instance, SearchViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * This must run before bindUi or the adapter's permission lambda touches locationRepository,
   * since that lateinit property throws while unset.
   */
  public static void injectLocationRepository(SearchResultsFragment instance, LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }
}
