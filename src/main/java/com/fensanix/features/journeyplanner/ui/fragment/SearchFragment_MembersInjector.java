/*
 * Fills the five dependency fields of a SearchFragment: the location repository, mapping
 * preferences, search criteria overlay, state presenter and journey planner view model factory.
 * create keeps one provider for each, and injectMembers reads them in a fixed order and hands each
 * value to a static setter that writes straight into the fragment's field. Because the fields are
 * assigned directly, SearchFragment has to keep them non-private and reachable from this package.
 */
package com.fensanix.features.journeyplanner.ui.fragment;

import com.fensanix.features.journeyplanner.ui.view.overlays.SearchCriteriaOverlay;
import com.fensanix.features.journeyplanner.ui.view.presenter.SearchStatePresenter;
import com.fensanix.features.journeyplanner.ui.viewmodel.JourneyPlannerViewModel;
import com.fensanix.mapping.api.preference.MappingPreferences;
import com.fensanix.mapping.api.repository.LocationRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<MappingPreferences> mappingPreferencesProvider;

  private final Provider<SearchCriteriaOverlay> searchOverlayProvider;

  private final Provider<SearchStatePresenter> statePresenterProvider;

  private final Provider<JourneyPlannerViewModel.Factory> viewModelFactoryProvider;

  /**
   * Private; create is the only entry point, and it returns the instance typed as a plain
   * MembersInjector.
   */
  private SearchFragment_MembersInjector(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<MappingPreferences> mappingPreferencesProvider,
      Provider<SearchCriteriaOverlay> searchOverlayProvider,
      Provider<SearchStatePresenter> statePresenterProvider,
      Provider<JourneyPlannerViewModel.Factory> viewModelFactoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.mappingPreferencesProvider = mappingPreferencesProvider;
    this.searchOverlayProvider = searchOverlayProvider;
    this.statePresenterProvider = statePresenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<MappingPreferences> mappingPreferencesProvider,
      Provider<SearchCriteriaOverlay> searchOverlayProvider,
      Provider<SearchStatePresenter> statePresenterProvider,
      Provider<JourneyPlannerViewModel.Factory> viewModelFactoryProvider) {
    return new SearchFragment_MembersInjector(locationRepositoryProvider, mappingPreferencesProvider, searchOverlayProvider, statePresenterProvider, viewModelFactoryProvider);
  }

  /**
   * Nothing here checks for null or for earlier injection, so calling it twice overwrites all five
   * fields with fresh provider values. If a provider throws partway, fields set before it keep
   * their new values and later ones are left untouched; for example, a failing overlay provider
   * leaves the location repository and preferences set but the presenter and factory not.
   */
  @Override
  public void injectMembers(SearchFragment instance) {
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectMappingPreferences(instance, mappingPreferencesProvider.get());
    injectSearchOverlay(instance, searchOverlayProvider.get());
    injectStatePresenter(instance, statePresenterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Each static setter writes one field and nothing else, letting a caller set a single dependency
   * without the others.
   */
  public static void injectLocationRepository(SearchFragment instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }

  public static void injectMappingPreferences(SearchFragment instance,
      MappingPreferences mappingPreferences) {
    instance.mappingPreferences = mappingPreferences;
  }

  public static void injectSearchOverlay(SearchFragment instance, SearchCriteriaOverlay searchOverlay) {
    instance.searchOverlay = searchOverlay;
  }

  public static void injectStatePresenter(SearchFragment instance,
      SearchStatePresenter statePresenter) {
    instance.statePresenter = statePresenter;
  }

  public static void injectViewModelFactory(SearchFragment instance,
      JourneyPlannerViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
