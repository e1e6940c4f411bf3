package com.fensanix.api.features.ticketing.tickets

import com.squareup.moshi.Json

/**
 * A list of topups with their categories; name is set on an operator's list.
 */
data class TopupsApiResponse(
    val name: String? = null,
    @Json(name = "_embedded") val embedded: TopupsApiEmbeds = TopupsApiEmbeds(),
    @Json(name = "_links") val links: TopupsApiLinks = TopupsApiLinks()
)
