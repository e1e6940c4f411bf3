package com.fensanix.api.features.network.vehicles

import com.fensanix.api.features.common.Link
import com.squareup.moshi.Json
import net.callumtaylor.geojson.Point

/**
 * One bike (or other vehicle) of a bike-share scheme, free-floating or docked.
 */
data class BikeShareVehicle(
    val id: String,
    val location: Point,
    @Json(name = "_links") val links: BikeShareVehicleLinks = BikeShareVehicleLinks()
)

/**
 * The bike's scheme and its vehicle type, each named.
 */
data class BikeShareVehicleLinks(
    val scheme: Link = Link(""),
    @Json(name = "vehicletype") val vehicletype: Link = Link("")
)
