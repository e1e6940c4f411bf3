/*
 * A map overlay holding three injected dependencies: the favourites repository, the stops API
 * service and a stop overview marker renderer. Each field is lateinit and must be injected before
 * it is read.
 */
package com.fensanix.features.explore.ui.overlays

import com.fensanix.api.features.network.stops.StopsApiService
import com.fensanix.core.data.repository.FavouritesRepository
import com.fensanix.mapping.ui.overlay.MapOverlay
import com.fensanix.moose.ui.markers.StopOverviewMarkerRenderer
import javax.inject.Inject

/**
 * The map's overview layer of the network's stops.
 */
class StopsOverviewMapOverlay : MapOverlay() {

    @Inject
    lateinit var favouritesRepository: FavouritesRepository

    @Inject
    lateinit var stopsApi: StopsApiService

    @Inject
    lateinit var renderer: StopOverviewMarkerRenderer
}
