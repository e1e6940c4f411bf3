package com.fensanix.api.features.network.journeyplanner

import com.fensanix.api.features.common.Link
import com.google.android.gms.maps.model.LatLng

/**
 * A journey the user keeps: the href of its plan, the names of its two ends and their points (none
 * for an end that is the user's own location).
 */
class SavedJourney(val href: String) {
    var fromName: String = ""
    var toName: String = ""
    var origin: LatLng? = null
    var destination: LatLng? = null
}

/**
 * The journey whose plan this link is.
 */
fun Link.asSavedJourney(): SavedJourney = SavedJourney(href)
