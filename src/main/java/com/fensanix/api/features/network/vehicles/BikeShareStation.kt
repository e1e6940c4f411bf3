package com.fensanix.api.features.network.vehicles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import net.callumtaylor.geojson.Point

@JsonClass(generateAdapter = true)
data class BikeShareStation(
    val id: String,
    val name: String,
    val location: Point,
    val capacity: Int,
    @Json(name = "_links") val links: BikeShareStationLinks = BikeShareStationLinks()
) {
    /** The bikes free to hire at the station (the feed's "available"). */
    var available: Int = 0
}
