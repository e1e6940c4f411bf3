package com.fensanix.api.features.network.linejourney

import com.squareup.moshi.Json

/**
 * One run of a line: its stop visits in order and the line it belongs to.
 */
data class Journey(
    @Json(name = "_embedded") val embeds: JourneyEmbeds? = null,
    @Json(name = "_links") val links: JourneyLinks? = null
)
