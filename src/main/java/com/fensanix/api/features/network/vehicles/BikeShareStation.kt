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
)
