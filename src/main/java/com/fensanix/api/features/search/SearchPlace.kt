package com.fensanix.api.features.search

import com.fensanix.api.features.network.stops.Stop
import com.squareup.moshi.Json
import net.callumtaylor.geojson.Point

/**
 * A place a search found: a stop, a street, a locality... distance is the metres from the point
 * searched near, as text, when the search had one; location is where it is.
 */
data class SearchPlace(
    val commonName: String = "",
    val localityName: String? = null,
    val distance: String? = null,
    @Json(name = "_links") val links: SearchPlaceLinks = SearchPlaceLinks(),
    val location: Point? = null
)

/**
 * The stop, when the place is one.
 */
data class SearchPlaceLinks(
    val stop: Stop? = null
)
