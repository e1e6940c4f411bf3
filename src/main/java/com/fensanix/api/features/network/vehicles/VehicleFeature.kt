package com.fensanix.api.features.network.vehicles

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import net.callumtaylor.geojson.Point

/**
 * One GeoJSON feature of the live-vehicles feed.
 */
@JsonClass(generateAdapter = true)
data class VehicleFeature(
    @Json(name = "geometry") val location: Point = Point(0.0, 0.0),
    val properties: VehicleFeatureProperties = VehicleFeatureProperties(),
    @Json(name = "_embedded") val embeds: VehicleFeatureEmbeds = VehicleFeatureEmbeds()
)
