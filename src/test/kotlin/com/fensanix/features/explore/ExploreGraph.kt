package com.fensanix.features.explore

import android.content.Context
import com.fensanix.api.features.geojson.ShapeApiService
import com.fensanix.api.features.network.departures.DeparturesApiService
import com.fensanix.api.features.network.lines.LinesApiService
import com.fensanix.api.features.network.stops.StopsApiService
import com.fensanix.api.features.network.vehicles.VehiclesApiService
import com.fensanix.api.helper.VehiclesHelper
import com.fensanix.api.preference.MapPreferences
import com.fensanix.api.preference.PromptPreferences
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.core.data.repository.DisruptionsRepository
import com.fensanix.core.data.repository.FavouritesRepository
import com.fensanix.core.data.repository.NewLinesRepository
import com.fensanix.core.data.repository.StopsRepository
import com.fensanix.features.disruptions.ui.view.presenter.DisruptionBannerPresenter
import com.fensanix.features.explore.api.helper.BikeShareHelper
import com.fensanix.features.explore.di.ExploreComponent
import com.fensanix.features.explore.di.ExploreModule
import com.fensanix.features.explore.di.ExploreModule_ProvidesLinesProviderFactory
import com.fensanix.features.explore.di.ExploreModule_ProvidesShapesProviderFactory
import com.fensanix.features.explore.di.ExploreModule_ProvidesVehiclesProviderFactory
import com.fensanix.features.explore.ui.activity.ExploreActivity
import com.fensanix.features.explore.ui.activity.ExploreActivity_MembersInjector
import com.fensanix.features.explore.ui.banners.NetworkAlertBanner
import com.fensanix.features.explore.ui.dialog.LineSelectionDialogFragment
import com.fensanix.features.explore.ui.dialog.LineSelectionDialogFragment_MembersInjector
import com.fensanix.features.explore.ui.dialog.adapter.LineSelectionAdapter
import com.fensanix.features.explore.ui.info.BikeModalWindowFragment
import com.fensanix.features.explore.ui.info.SearchResultsWindowFragment
import com.fensanix.features.explore.ui.info.StationModalWindowFragment
import com.fensanix.features.explore.ui.info.StopModalWindowFragment
import com.fensanix.features.explore.ui.info.StopModalWindowFragment_MembersInjector
import com.fensanix.features.explore.ui.info.VehicleModalWindowFragment
import com.fensanix.features.explore.ui.overlays.BikeShareMapOverlay
import com.fensanix.features.explore.ui.overlays.BikeShareMapOverlay_MembersInjector
import com.fensanix.features.explore.ui.overlays.LiveVehiclesMapOverlay
import com.fensanix.features.explore.ui.overlays.LiveVehiclesMapOverlay_Factory
import com.fensanix.features.explore.ui.overlays.LiveVehiclesMapOverlay_MembersInjector
import com.fensanix.features.explore.ui.overlays.SearchMapOverlay
import com.fensanix.features.explore.ui.overlays.StopsMapOverlay
import com.fensanix.features.explore.ui.overlays.StopsMapOverlay_MembersInjector
import com.fensanix.features.explore.ui.overlays.StopsOverviewMapOverlay
import com.fensanix.features.explore.ui.viewmodel.LineSelectionViewModel
import com.fensanix.features.lines.api.helper.LineHelper
import com.fensanix.api.helper.StopsHelper
import com.fensanix.mapping.api.preference.MappingPreferences
import com.fensanix.mapping.di.MappingModule
import com.fensanix.moose.ui.markers.MicroMobilityRenderer
import com.fensanix.moose.ui.markers.StopMarkerRenderer
import com.fensanix.moose.ui.markers.VehicleMarkerRenderer
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope
import retrofit2.Retrofit

/**
 * The explore subcomponent as DaggerMooseComponent wires it (the committed injectors, factories and
 * module methods), over the test's Retrofit and repositories; each build is a new graph.
 */
class ExploreGraph(
    private val context: Context,
    private val hal: Retrofit,
    private val scope: CoroutineScope,
    private val favourites: () -> FavouritesRepository,
    private val newLines: () -> NewLinesRepository,
    private val disruptions: DisruptionsRepository,
    private val mapPreferences: MapPreferences,
    private val promptPreferences: PromptPreferences,
    private val preview: Boolean,
    private val configFeatures: Map<ConfigFeatureKey, Boolean>,
) : ExploreComponent.Builder {

    private var module = ExploreModule()

    override fun exploreModule(exploreModule: ExploreModule) = apply { module = exploreModule }

    override fun build(): ExploreComponent = Component(module)

    private inner class Component(private val module: ExploreModule) : ExploreComponent {
        private val linesHelper = LineHelper(hal.create(LinesApiService::class.java))
        private val vehiclesApi = hal.create(VehiclesApiService::class.java)
        private val stopsApi = hal.create(StopsApiService::class.java)
        private val linesProvider by lazy {
            ExploreModule_ProvidesLinesProviderFactory.providesLinesProvider(module, preview, linesHelper, mapPreferences, newLines(), favourites())
        }
        private val shapesProvider by lazy {
            ExploreModule_ProvidesShapesProviderFactory.providesShapesProvider(module, linesHelper, hal.create(ShapeApiService::class.java))
        }
        private val vehiclesProvider by lazy {
            ExploreModule_ProvidesVehiclesProviderFactory.providesVehiclesProvider(module, vehiclesApi, linesHelper, shapesProvider)
        }
        private val vehicleRenderer = VehicleMarkerRenderer()
        private val liveVehiclesMapOverlay by lazy {
            LiveVehiclesMapOverlay_Factory.create(Provider { linesProvider }, Provider { vehiclesProvider }, Provider { shapesProvider }, Provider { vehicleRenderer }).get()
        }
        private val banners by lazy { module.providesExploreBanners() }

        override fun inject(searchMapOverlay: SearchMapOverlay) = Unit
        override fun inject(fragment: SearchResultsWindowFragment) = Unit
        override fun inject(window: BikeModalWindowFragment) = Unit
        override fun inject(overlay: StopsOverviewMapOverlay) = Unit
        override fun inject(window: StationModalWindowFragment) = Unit

        override fun inject(activity: ExploreActivity) {
            ExploreActivity_MembersInjector.injectLiveVehiclesMapOverlay(activity, liveVehiclesMapOverlay)
            ExploreActivity_MembersInjector.injectPromptsPreferences(activity, promptPreferences)
            ExploreActivity_MembersInjector.injectMapPreferences(activity, mapPreferences)
            ExploreActivity_MembersInjector.injectLocationRepository(activity, MappingModule().providesLocationRepository(context))
            ExploreActivity_MembersInjector.injectMappingPreferences(activity, MappingPreferences(context))
            ExploreActivity_MembersInjector.injectBanners(activity, banners)
        }

        override fun inject(overlay: LiveVehiclesMapOverlay) {
            LiveVehiclesMapOverlay_MembersInjector.injectLinesProvider(overlay, linesProvider)
            LiveVehiclesMapOverlay_MembersInjector.injectVehiclesProvider(overlay, vehiclesProvider)
            LiveVehiclesMapOverlay_MembersInjector.injectShapesProvider(overlay, shapesProvider)
            LiveVehiclesMapOverlay_MembersInjector.injectMarkerRenderer(overlay, vehicleRenderer)
        }

        override fun inject(overlay: StopsMapOverlay) {
            StopsMapOverlay_MembersInjector.injectFavouritesRepository(overlay, favourites())
            StopsMapOverlay_MembersInjector.injectStopsHelper(overlay, StopsHelper(stopsApi))
            StopsMapOverlay_MembersInjector.injectRenderer(overlay, StopMarkerRenderer())
        }

        override fun inject(overlay: BikeShareMapOverlay) {
            BikeShareMapOverlay_MembersInjector.injectApiHelper(overlay, BikeShareHelper(module.providesBikeShareApiService(hal)))
            BikeShareMapOverlay_MembersInjector.injectRenderer(overlay, MicroMobilityRenderer())
        }

        override fun inject(window: StopModalWindowFragment) {
            StopModalWindowFragment_MembersInjector.injectStopsRepository(window, StopsRepository(stopsApi, hal.create(DeparturesApiService::class.java), scope))
            StopModalWindowFragment_MembersInjector.injectDisruptionsRepository(window, disruptions)
            StopModalWindowFragment_MembersInjector.injectFavouritesRepository(window, favourites())
            StopModalWindowFragment_MembersInjector.injectPromptPreferences(window, promptPreferences)
            StopModalWindowFragment_MembersInjector.injectDisruptionBannerPresenter(window, DisruptionBannerPresenter())
        }

        override fun inject(window: VehicleModalWindowFragment) {
            window.vehiclesHelper = VehiclesHelper(vehiclesApi)
        }

        override fun inject(dialog: LineSelectionDialogFragment) {
            LineSelectionDialogFragment_MembersInjector.injectViewModelFactory(dialog, LineSelectionViewModel.Factory(newLines(), favourites()))
            LineSelectionDialogFragment_MembersInjector.injectAdapter(dialog, LineSelectionAdapter(favourites(), configFeatures))
        }

        override fun inject(dialog: NetworkAlertBanner) {
            dialog.disruptionsRepository = disruptions
        }
    }
}
