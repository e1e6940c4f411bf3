package com.fensanix.api.features.network.lines

import com.squareup.moshi.Json

/**
 * One row of a timetable; journeys' visits point back at it by its self link.
 */
data class Waypoint(
    val pickUpOnly: Boolean = false,
    @Json(name = "_links") val links: WaypointLinks = WaypointLinks(),
    val principle: Boolean = false
)
