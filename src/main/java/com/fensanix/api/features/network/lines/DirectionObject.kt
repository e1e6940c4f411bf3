package com.fensanix.api.features.network.lines

import com.squareup.moshi.Json

/**
 * One direction of a line: its interval, destination and the places it passes.
 */
data class DirectionObject(
    val id: String = "",
    val interval: String = "",
    val destination: String = "",
    val waypoints: ArrayList<String> = ArrayList(),
    @Json(name = "_links") val links: DirectionObjectLinks = DirectionObjectLinks()
)
