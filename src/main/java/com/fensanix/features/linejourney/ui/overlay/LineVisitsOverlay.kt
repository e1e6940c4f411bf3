package com.fensanix.features.linejourney.ui.overlay

import com.fensanix.core.data.preferences.FavouritesPreference
import com.fensanix.moose.ui.markers.StopMarkerRenderer
import javax.inject.Inject

/**
 * The journey's stops on the line journey's map, the favourite ones marked.
 */
class LineVisitsOverlay @Inject constructor(
    private val renderer: StopMarkerRenderer,
    private val favouritesPreference: FavouritesPreference,
)
