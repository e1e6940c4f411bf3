/*
 * The properties of one live-vehicles feature; meta keeps untyped extras.
 */
package com.fensanix.api.features.network.vehicles

import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so any may be missing.
 */
@JsonClass(generateAdapter = true)
data class VehicleFeatureProperties(
    val line: String = "",
    val vehicle: String = "",
    val operator: String = "",
    val direction: String = "",
    val bearing: Int? = null,
    val meta: Map<String, Any?> = emptyMap()
)
