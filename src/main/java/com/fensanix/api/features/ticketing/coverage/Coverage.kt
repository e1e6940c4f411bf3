package com.fensanix.api.features.ticketing.coverage

import com.fensanix.api.features.common.Colours
import com.fensanix.api.features.common.Link
import com.squareup.moshi.Json

/**
 * The area a ticket is valid in.
 */
data class Coverage(
    val name: String = "",
    val description: String? = null,
    val colors: Colours = Colours(),
    @Json(name = "_links") val links: CoverageLinks = CoverageLinks()
)

/**
 * self is the coverage itself; area, when present, is its map of stops and zones.
 */
data class CoverageLinks(
    val self: Link = Link(""),
    val area: Link? = null
)

