package com.fensanix.features.journeyplanner

import android.content.Context
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.config.di.configComponent
import com.fensanix.core.data.di.CoreDataModule
import com.fensanix.core.data.di.CoreDataModule_ProvidesJourneyPlannerPrefsFactory
import com.fensanix.core.data.repository.FavouritesRepository
import com.fensanix.features.journeyplanner.api.preference.JourneyPlannerPreference_Factory
import com.fensanix.features.journeyplanner.di.JourneyPlannerComponent
import com.fensanix.features.journeyplanner.di.JourneyPlannerModule
import com.fensanix.features.journeyplanner.di.JourneyPlannerModule_ProvidesJourneyRepositoryFactory
import com.fensanix.features.journeyplanner.di.JourneyPlannerModule_ProvidesPlanApiServiceFactory
import com.fensanix.features.journeyplanner.ui.activity.JourneyPlannerActivity
import com.fensanix.features.journeyplanner.ui.activity.JourneyPlannerActivity_MembersInjector
import com.fensanix.features.journeyplanner.ui.adapter.SearchResultsAdapter
import com.fensanix.features.journeyplanner.ui.fragment.FaresDialogFragment
import com.fensanix.features.journeyplanner.ui.fragment.FaresDialogFragment_MembersInjector
import com.fensanix.features.journeyplanner.ui.fragment.SearchFragment
import com.fensanix.features.journeyplanner.ui.fragment.SearchFragment_MembersInjector
import com.fensanix.features.journeyplanner.ui.fragment.SearchResultsFragment
import com.fensanix.features.journeyplanner.ui.fragment.SearchResultsFragment_MembersInjector
import com.fensanix.features.journeyplanner.ui.fragment.ViewPlanFragment
import com.fensanix.features.journeyplanner.ui.fragment.ViewPlanFragment_MembersInjector
import com.fensanix.features.journeyplanner.ui.fragment.ViewPlanListFragment
import com.fensanix.features.journeyplanner.ui.fragment.ViewPlanListFragment_MembersInjector
import com.fensanix.features.journeyplanner.ui.fragment.ViewPlanMapFragment
import com.fensanix.features.journeyplanner.ui.fragment.ViewPlanMapFragment_MembersInjector
import com.fensanix.features.journeyplanner.ui.view.overlays.JourneyPlanMapOverlay_Factory
import com.fensanix.features.journeyplanner.ui.view.overlays.SearchCriteriaOverlay_Factory
import com.fensanix.features.journeyplanner.ui.view.presenter.SearchStatePresenter_Factory
import com.fensanix.features.journeyplanner.ui.viewmodel.JourneyPlannerViewModel_Factory_Factory
import com.fensanix.mapping.api.preference.MappingPreferences
import com.fensanix.mapping.api.repository.LocationRepository
import retrofit2.Retrofit

/**
 * The journey planner's graph as DaggerMooseComponent wires it (the committed injectors and
 * factories), over the test's HAL Retrofit: one plan service, repository and view-model factory per
 * component.
 */
class JourneyPlannerGraph(
    private val context: Context,
    private val hal: Retrofit,
    private val favourites: FavouritesRepository,
    private val features: Map<ConfigFeatureKey, Boolean>,
    private val locationRepository: LocationRepository
) : JourneyPlannerComponent.Builder {
    private var module = JourneyPlannerModule()

    override fun journeyPlannerModule(module: JourneyPlannerModule) = apply { this.module = module }

    override fun build(): JourneyPlannerComponent = object : JourneyPlannerComponent {
        private val planApi = JourneyPlannerModule_ProvidesPlanApiServiceFactory.providesPlanApiService(module, hal)
        private val preference = JourneyPlannerPreference_Factory.newInstance(
            CoreDataModule_ProvidesJourneyPlannerPrefsFactory.providesJourneyPlannerPrefs(CoreDataModule(), context))
        private val repository = JourneyPlannerModule_ProvidesJourneyRepositoryFactory.providesJourneyRepository(module, context, planApi, preference, features)
        private val factory = JourneyPlannerViewModel_Factory_Factory.newInstance(repository)

        override fun inject(fragment: SearchFragment) {
            SearchFragment_MembersInjector.injectLocationRepository(fragment, locationRepository)
            SearchFragment_MembersInjector.injectMappingPreferences(fragment, MappingPreferences(context))
            SearchFragment_MembersInjector.injectSearchOverlay(fragment, SearchCriteriaOverlay_Factory.newInstance())
            SearchFragment_MembersInjector.injectStatePresenter(fragment,
                SearchStatePresenter_Factory.newInstance(configComponent().features(), configComponent().isInPreview()))
            SearchFragment_MembersInjector.injectViewModelFactory(fragment, factory)
        }

        override fun inject(fragment: SearchResultsFragment) {
            SearchResultsFragment_MembersInjector.injectAdapter(fragment, SearchResultsAdapter(features))
            SearchResultsFragment_MembersInjector.injectFavouritesRepository(fragment, favourites)
            SearchResultsFragment_MembersInjector.injectViewModelFactory(fragment, factory)
        }

        override fun inject(fragment: ViewPlanFragment) = ViewPlanFragment_MembersInjector.injectViewModelFactory(fragment, factory)

        override fun inject(fragment: ViewPlanListFragment) = ViewPlanListFragment_MembersInjector.injectViewModelFactory(fragment, factory)

        override fun inject(fragment: ViewPlanMapFragment) {
            ViewPlanMapFragment_MembersInjector.injectOverlay(fragment, JourneyPlanMapOverlay_Factory.newInstance())
            ViewPlanMapFragment_MembersInjector.injectMappingPreferences(fragment, MappingPreferences(context))
            ViewPlanMapFragment_MembersInjector.injectViewModelFactory(fragment, factory)
        }

        override fun inject(fragment: FaresDialogFragment) = FaresDialogFragment_MembersInjector.injectViewModelFactory(fragment, factory)

        override fun inject(activity: JourneyPlannerActivity) = JourneyPlannerActivity_MembersInjector.injectViewModelFactory(activity, factory)
    }
}
