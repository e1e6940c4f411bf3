/*
 * A bike-share scheme's document as getBikeShare answers it: its colours, its bikes and stations,
 * and its links.
 */
package com.fensanix.api.features.network.vehicles

import com.fensanix.api.features.common.Colours
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * embeds and links stay null when the document lacks them.
 */
@JsonClass(generateAdapter = true)
data class BikeShareApiResponse(
    @Json(name = "colors") val colours: Colours = Colours(),
    @Json(name = "_embedded") val embeds: BikeShareApiEmbeds? = null,
    @Json(name = "_links") val links: BikeShareApiLinks? = null
)
