package com.fensanix.features.livebuses.ui.view.overlays

import com.fensanix.core.data.preferences.FavouritesPreference
import com.fensanix.features.explore.ui.overlays.LiveVehiclesMapOverlay
import com.fensanix.moose.ui.markers.StopMarkerRenderer
import javax.inject.Inject

/**
 * The live buses around a stop, and the stop, on the live buses map.
 */
class StopBusesMapOverlay @Inject constructor(
    private val stopMarkerRenderer: StopMarkerRenderer,
    private val favouritesPreference: FavouritesPreference,
) : LiveVehiclesMapOverlay()
