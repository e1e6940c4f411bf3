/*
 * One live vehicle as getVehicle answers it: its operator, direction, destination, position and
 * bearing.
 */
package com.fensanix.api.features.network.vehicles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import net.callumtaylor.geojson.Point

/**
 * Every property has a default, so any member may be absent.
 */
@JsonClass(generateAdapter = true)
data class Vehicle(
    val id: String = "",
    val operator: String = "",
    val direction: String = "",
    val destination: String = "",
    val location: Point? = null,
    val bearing: Int? = null,
    @Json(name = "_links") val links: VehicleLinks = VehicleLinks(),
    @Json(name = "_embedded") val embeds: VehicleEmbeds = VehicleEmbeds()
)
