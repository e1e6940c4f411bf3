package com.fensanix.api.features.ticketing.tickets

import android.location.Location
import com.fensanix.api.features.common.Colours
import com.squareup.moshi.Json
import net.callumtaylor.geojson.Point

/**
 * A group of topups; key ties it to one of the response's render groups.
 */
data class TopupCategory(
    val self: String = "",
    val name: String = "",
    val description: String = "",
    val primaryColour: Colours? = null,
    val key: String? = null,
    /** Where the category's tickets are sold or valid, if it is tied to a place. */
    val location: Point? = null,
    @Json(name = "_links") val links: TopupCategoryLinks = TopupCategoryLinks()
) {
    /** The category's topups list. */
    val href: String get() = self

    /**
     * Metres from the location to the category's place; a category with no place sorts last.
     */
    fun distanceFrom(location: Location): Float = this.location?.let {
        FloatArray(1).also { result -> Location.distanceBetween(location.latitude, location.longitude, it.latitude, it.longitude, result) }[0]
    } ?: Float.MAX_VALUE
}
