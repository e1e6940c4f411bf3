/*
 * Maps the content API's field keys onto list-valued properties through Moshi's generated adapter,
 * and every list defaults to empty when its key is missing. The computed properties read only the
 * first item of a list, so any further items are kept but never reach callers through them.
 */
package com.fensanix.api.features.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import net.callumtaylor.geojson.Point

/**
 * A What's On attraction; every field arrives as a list of field items.
 */
@JsonClass(generateAdapter = true)
data class Attraction(
    val uuid: List<StringValue> = emptyList(),
    @Json(name = "title") val titles: List<StringValue> = emptyList(),
    @Json(name = "body") val bodies: List<StringValue> = emptyList(),
    @Json(name = "field_location") val locations: List<Point> = emptyList(),
    @Json(name = "field_lead_image") val images: List<WhatsOnImage> = emptyList(),
    @Json(name = "field_website") val websites: List<WhatsOnUri> = emptyList(),
    @Json(name = "field_video_link") val videos: List<WhatsOnUri> = emptyList(),
    val translations: List<ContentLanguage> = emptyList(),
    @Json(name = "field_attraction_type") val types: List<EmbeddedAttractionType> = emptyList(),
    @Json(name = "field_accessibility") val accessibility: List<AccessibilityField> = emptyList(),
    @Json(name = "field_area") val areas: List<StringValue> = emptyList()
) {

    /**
     * An attraction with no titles yields "" rather than null.
     */
    val title: String
        get() = titles.firstOrNull()?.value ?: ""

    /**
     * The URL and the alt text below both come from the first image, so they describe the same
     * picture; each is "" when there is no image.
     */
    val imageUrl: String
        get() = images.firstOrNull()?.url ?: ""

    val imageContentDescription: String
        get() = images.firstOrNull()?.alt ?: ""

    /**
     * Unlike the string getters this gives null when no location was sent, so callers must handle
     * a missing point.
     */
    val location: Point?
        get() = locations.firstOrNull()
}
