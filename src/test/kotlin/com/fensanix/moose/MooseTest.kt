package com.fensanix.moose

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.fensanix.api.features.network.lines.LinesApiService
import com.fensanix.api.features.network.services.ServicesApiService
import com.fensanix.api.provider.ContextLocaleProvider
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.core.data.CoreDataTest
import com.fensanix.core.data.di.CoreDataModule
import com.fensanix.core.data.di.CoreDataModule_ProvidesDisruptionsApiDataSourceFactory
import com.fensanix.core.data.di.CoreDataModule_ProvidesDisruptionsRepositoryFactory
import com.fensanix.core.data.di.CoreDataModule_ProvidesSearchApiServiceFactory
import com.fensanix.core.data.repository.NewLinesRepository_Factory
import com.fensanix.core.ui.delegate.PicassoDelegate
import com.fensanix.di.AppConfigModule
import com.fensanix.features.disruptions.di.DisruptionsComponent
import com.fensanix.features.journeyplanner.JourneyPlannerGraph
import com.fensanix.features.disruptions.ui.adapter.DisruptionsAdapter_Factory
import com.fensanix.features.disruptions.ui.fragment.DisruptionDetailFragment
import com.fensanix.features.disruptions.ui.fragment.DisruptionDetailFragment_MembersInjector
import com.fensanix.features.disruptions.ui.fragment.DisruptionsListFragment
import com.fensanix.features.disruptions.ui.fragment.DisruptionsListFragment_MembersInjector
import com.fensanix.features.disruptions.ui.view.presenter.DisruptionDetailStatePresenter
import com.fensanix.features.disruptions.ui.viewmodel.DisruptionDetailViewModel
import com.fensanix.features.disruptions.ui.viewmodel.DisruptionsListViewModel
import com.fensanix.features.lines.api.repository.DefaultLinesRepository
import com.fensanix.features.services.api.repository.ServicesRepository
import com.fensanix.features.services.di.ServicesComponent
import com.fensanix.features.services.ui.activity.ServicesActivity
import com.fensanix.features.services.ui.adapter.ServicesAdapter_Factory
import com.fensanix.features.services.ui.fragment.LinesSearchFragment
import com.fensanix.features.services.ui.fragment.LinesSearchFragment_MembersInjector
import com.fensanix.features.services.ui.fragment.NetworkChangeDetailFragment
import com.fensanix.features.services.ui.fragment.NetworkChangeDetailFragment_MembersInjector
import com.fensanix.features.services.ui.fragment.ServicesFragment
import com.fensanix.features.services.ui.fragment.ServicesFragment_MembersInjector
import com.fensanix.features.services.ui.view.presenter.LineSearchViewStatePresenter_Factory
import com.fensanix.features.services.ui.viewmodel.LineSearchViewModel_Factory_Factory
import com.fensanix.features.services.ui.viewmodel.ServicesViewModel_Factory_Factory
import com.fensanix.features.favourites.di.FavouritesComponent
import com.fensanix.features.favourites.di.FavouritesUiModule
import com.fensanix.features.favourites.ui.fragment.FavouritesFragment
import com.fensanix.features.search.di.SearchComponent
import com.fensanix.features.search.ui.activity.SearchActivity
import com.fensanix.features.search.ui.fragment.LinesListFragment
import com.fensanix.features.search.ui.fragment.SearchResultsFragment
import com.fensanix.features.services.di.ServicesUiModule
import com.fensanix.features.timetables.di.TimetablesComponent
import com.fensanix.features.timetables.ui.activity.TimetableActivity
import com.fensanix.features.timetables.ui.activity.TimetableActivity_MembersInjector
import com.fensanix.features.timetables.ui.fragment.TimetableTableFragment
import com.fensanix.features.timetables.ui.fragment.TimetableTableFragment_MembersInjector
import com.fensanix.features.timetables.ui.view.presenter.TimetableToolbarPresenter
import com.fensanix.features.timetables.ui.viewmodel.TimetableViewModel_Factory_Factory
import com.fensanix.framework.di.FrameworkModule
import com.fensanix.framework.util.tracking.FirebaseTracker
import com.fensanix.locales.AppLocale
import com.fensanix.mapping.api.repository.LocationRepository
import com.fensanix.moose.di.MooseComponent
import com.fensanix.api.features.network.stops.StopsApiService
import com.fensanix.api.helper.StopsHelper
import com.fensanix.api.preference.MapPreferences
import com.fensanix.api.preference.PromptPreferences
import com.fensanix.features.explore.ExploreGraph
import com.fensanix.moose.ui.widget.favouritestop.FavouriteStopWidgetConfigureActivity
import com.fensanix.moose.ui.widget.favouritestop.FavouriteStopWidgetPreferences
import com.fensanix.notifications.api.provider.NotificationListPromptProvider
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.test.resetMain
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/**
 * The network features over the MockWebServer of CoreDataTest, on Android's main thread: the
 * application's moose component wires the screens as DaggerMooseComponent does (the committed
 * injectors and factories over the repositories the graph provides), with the feature flags of
 * [features].
 */
abstract class MooseTest : CoreDataTest() {
    open val features: Map<ConfigFeatureKey, Boolean> = emptyMap()
    open val preview = false
    val tracker by lazy { FirebaseTracker(app, CoroutineScope(Job())) }

    @Before
    fun installGraph() {
        Dispatchers.resetMain()
        AppLocale.localeProvider = ContextLocaleProvider(app)
        FrameworkModule.defaultTracker = tracker
        app.configModule = AppConfigModule(app)
        app.initConfigComponent()
        app.mooseComponent = Graph()
    }

    @After
    fun removeTracker() {
        FrameworkModule.defaultTracker = null
    }

    /**
     * Runs the main thread's tasks, for the time given, until the condition holds.
     */
    fun waitFor(millis: Long = 0, condition: () -> Boolean = { true }) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private inner class Graph : MooseComponent {
        private val coreData = CoreDataModule()
        private val hal = halRetrofit()
        private val scope = FrameworkModule().providesSharedAppScope()
        private val servicesApi = jsonApiRetrofit().create(ServicesApiService::class.java)
        private val linesApi = hal.create(LinesApiService::class.java)
        private val disruptions = CoreDataModule_ProvidesDisruptionsRepositoryFactory.providesDisruptionsRepository(coreData,
            CoreDataModule_ProvidesDisruptionsApiDataSourceFactory.providesDisruptionsApiDataSource(coreData, hal), app.configComponent!!.configRepository())
        private val favourites by lazy { component().favouritesRepository() }
        private val newLines by lazy {
            NewLinesRepository_Factory.newInstance(linesApi, CoreDataModule_ProvidesSearchApiServiceFactory.providesSearchApiService(coreData, hal), servicesApi, scope)
        }
        private val lines by lazy { DefaultLinesRepository(linesApi, servicesApi, scope) }
        private val services by lazy { ServicesRepository(servicesApi, scope) }
        private val location by lazy { LocationRepository(app) }

        private fun prompts() = NotificationListPromptProvider(app)

        override fun disruptionsRepo() = disruptions

        override fun features() = this@MooseTest.features

        override fun ticketAdvertViewProvider(): (Bundle, ViewGroup) -> View? = { _, _ -> null }

        override fun ticketShortcutViewProvider(): (Bundle, ViewGroup) -> View? = { _, _ -> null }

        override fun getJourneyPlannerComponentBuilder() = JourneyPlannerGraph(app, hal, favourites, features, location)

        override fun disruptionsComponent() = object : DisruptionsComponent {
            private val adapter by lazy { DisruptionsAdapter_Factory.newInstance(features, prompts()) }

            override fun inject(fragment: DisruptionDetailFragment) {
                DisruptionDetailFragment_MembersInjector.injectStatePresenter(fragment, DisruptionDetailStatePresenter())
                DisruptionDetailFragment_MembersInjector.injectViewModelFactory(fragment, DisruptionDetailViewModel.Factory(disruptions))
            }

            override fun inject(fragment: DisruptionsListFragment) {
                DisruptionsListFragment_MembersInjector.injectViewModelFactory(fragment, DisruptionsListViewModel.Factory(disruptions))
                DisruptionsListFragment_MembersInjector.injectAdapter(fragment, adapter)
            }
        }

        override fun servicesComponent() = object : ServicesComponent {
            private val adapter by lazy { ServicesAdapter_Factory.newInstance(features, PicassoDelegate(app), prompts()) }
            private val statePresenter by lazy { LineSearchViewStatePresenter_Factory.newInstance(features) }

            override fun inject(fragment: ServicesFragment) {
                ServicesFragment_MembersInjector.injectViewModelFactory(fragment, ServicesViewModel_Factory_Factory.newInstance(services, lines, favourites, disruptions))
                ServicesFragment_MembersInjector.injectAdapter(fragment, adapter)
            }

            override fun inject(fragment: NetworkChangeDetailFragment) {
                NetworkChangeDetailFragment_MembersInjector.injectViewModelFactory(fragment, ServicesViewModel_Factory_Factory.newInstance(services, lines, favourites, disruptions))
            }

            override fun inject(fragment: LinesSearchFragment) {
                LinesSearchFragment_MembersInjector.injectViewModelFactory(fragment, LineSearchViewModel_Factory_Factory.newInstance(newLines, favourites, disruptions))
                LinesSearchFragment_MembersInjector.injectNotificationListPromptProvider(fragment, prompts())
                LinesSearchFragment_MembersInjector.injectAdapter(fragment, adapter)
                LinesSearchFragment_MembersInjector.injectStatePresenter(fragment, statePresenter)
            }

            override fun inject(activity: ServicesActivity) = Unit
        }

        override fun favouritesUiModule() = FavouritesUiModule(app)

        override fun servicesUiModule() = ServicesUiModule(app)

        override fun timetablesComponent() = object : TimetablesComponent {
            private val factory by lazy { TimetableViewModel_Factory_Factory.newInstance(linesApi, disruptions, favourites) }

            override fun inject(activity: TimetableActivity) = TimetableActivity_MembersInjector.injectViewModelFactory(activity, factory)

            override fun inject(fragment: TimetableTableFragment) {
                TimetableTableFragment_MembersInjector.injectViewModelFactory(fragment, factory)
                TimetableTableFragment_MembersInjector.injectNotificationListPromptProvider(fragment, prompts())
                TimetableTableFragment_MembersInjector.injectToolbarPresenter(fragment, TimetableToolbarPresenter(PicassoDelegate(app), false))
            }
        }

        override fun favouritesComponent() = object : FavouritesComponent {
            override fun inject(fragment: FavouritesFragment) = Unit
        }

        override fun searchComponent() = object : SearchComponent {
            override fun inject(activity: SearchActivity) = Unit
            override fun inject(fragment: SearchResultsFragment) = Unit
            override fun inject(fragment: LinesListFragment) = Unit
        }

        private val mapPreferences by lazy { MapPreferences(app) }
        private val promptPreferences by lazy { PromptPreferences(app) }

        override fun mapPreferences() = mapPreferences

        override fun promptPreferences() = promptPreferences

        override fun getExploreComponentBuilder() =
            ExploreGraph(app, hal, scope, { favourites }, { newLines }, disruptions, mapPreferences, promptPreferences, preview, features)

        override fun inject(activity: FavouriteStopWidgetConfigureActivity) {
            activity.stopHelper = StopsHelper(hal.create(StopsApiService::class.java))
            activity.favouritePrefs = coreData.provideFavouritesPreferences(coreData.providesFavouriteSharedPreferences(app))
            activity.preferences = FavouriteStopWidgetPreferences(app)
        }
    }
}
