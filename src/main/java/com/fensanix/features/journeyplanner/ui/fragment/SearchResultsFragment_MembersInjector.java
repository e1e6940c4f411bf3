/*
 * Fills a SearchResultsFragment with its results adapter, favourites repository and journey
 * planner view model factory. create stores a provider for each, and injectMembers pulls one value
 * per provider and passes it to a matching static setter that assigns the fragment's field.
 */
package com.fensanix.features.journeyplanner.ui.fragment;

import com.fensanix.core.data.repository.FavouritesRepository;
import com.fensanix.features.journeyplanner.ui.adapter.SearchResultsAdapter;
import com.fensanix.features.journeyplanner.ui.viewmodel.JourneyPlannerViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SearchResultsFragment_MembersInjector implements MembersInjector<SearchResultsFragment> {
  private final Provider<SearchResultsAdapter> adapterProvider;

  private final Provider<FavouritesRepository> favouritesRepositoryProvider;

  private final Provider<JourneyPlannerViewModel.Factory> viewModelFactoryProvider;

  private SearchResultsFragment_MembersInjector(Provider<SearchResultsAdapter> adapterProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider,
      Provider<JourneyPlannerViewModel.Factory> viewModelFactoryProvider) {
    this.adapterProvider = adapterProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchResultsFragment> create(
      Provider<SearchResultsAdapter> adapterProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider,
      Provider<JourneyPlannerViewModel.Factory> viewModelFactoryProvider) {
    return new SearchResultsFragment_MembersInjector(adapterProvider, favouritesRepositoryProvider, viewModelFactoryProvider);
  }

  /**
   * Fields are set in the order adapter, favourites repository, view model factory; a provider
   * that throws stops the run, leaving earlier fields set and later ones unchanged. A second call
   * replaces all three with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(SearchResultsFragment instance) {
    injectAdapter(instance, adapterProvider.get());
    injectFavouritesRepository(instance, favouritesRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct field writes like this need the target field to be non-private and reachable from this
   * package.
   */
  public static void injectAdapter(SearchResultsFragment instance, SearchResultsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectFavouritesRepository(SearchResultsFragment instance,
      FavouritesRepository favouritesRepository) {
    instance.favouritesRepository = favouritesRepository;
  }

  public static void injectViewModelFactory(SearchResultsFragment instance,
      JourneyPlannerViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
