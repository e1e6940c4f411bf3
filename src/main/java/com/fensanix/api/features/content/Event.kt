/*
 * Models a What's On event decoded by Moshi's generated adapter, mapping the content API's field
 * keys onto lists that default to empty. Beyond the fields it shares with Attraction, it carries a
 * price, start and end dates, attraction links and the choice of a custom or alternate location.
 * The attraction property has no JSON name mapping and stays null unless the JSON supplies it. The
 * getters read only the first item of each list.
 */
package com.fensanix.api.features.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import net.callumtaylor.geojson.Point

/**
 * A What's On event, optionally held at an embedded attraction.
 */
@JsonClass(generateAdapter = true)
data class Event(
    val uuid: List<StringValue> = emptyList(),
    @Json(name = "title") val titles: List<StringValue> = emptyList(),
    @Json(name = "body") val bodies: List<StringValue> = emptyList(),
    @Json(name = "field_location") val locations: List<Point> = emptyList(),
    @Json(name = "field_lead_image") val images: List<WhatsOnImage> = emptyList(),
    @Json(name = "field_website") val websites: List<WhatsOnUri> = emptyList(),
    @Json(name = "field_video_link") val videos: List<WhatsOnUri> = emptyList(),
    val translations: List<ContentLanguage> = emptyList(),
    @Json(name = "field_price_from") val prices: List<StringValue> = emptyList(),
    @Json(name = "field_date_from") val datesFrom: List<WhatsOnLocalDate> = emptyList(),
    @Json(name = "field_date_to") val datesTo: List<WhatsOnLocalDate> = emptyList(),
    @Json(name = "field_location_attraction") val attractionLinks: List<WhatsOnUrl> = emptyList(),
    val attraction: Attraction? = null,
    @Json(name = "field_location_use_custom") val locationCustom: List<BooleanValue> = emptyList(),
    @Json(name = "field_location_alternate") val locationAlternate: List<StringValue> = emptyList()
) {

    /**
     * An event with no titles yields "", never null.
     */
    val title: String
        get() = titles.firstOrNull()?.value ?: ""

    val imageUrl: String
        get() = images.firstOrNull()?.url ?: ""

    val imageContentDescription: String
        get() = images.firstOrNull()?.alt ?: ""

    /**
     * Returns only the first point of field_location; it does not consult attraction,
     * locationCustom or locationAlternate.
     */
    val location: Point?
        get() = locations.firstOrNull()
}
