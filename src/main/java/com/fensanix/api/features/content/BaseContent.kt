/*
 * Holds the list-valued fields common to the content types, each defaulting to empty; unlike
 * Attraction and Event it maps no JSON names, so Moshi reads keys such as titles and bodies under
 * their property names.
 */
package com.fensanix.api.features.content

import com.squareup.moshi.JsonClass
import net.callumtaylor.geojson.Point

@JsonClass(generateAdapter = true)
data class BaseContent(
    val uuid: List<StringValue> = emptyList(),
    val titles: List<StringValue> = emptyList(),
    val bodies: List<StringValue> = emptyList(),
    val locations: List<Point> = emptyList(),
    val images: List<WhatsOnImage> = emptyList(),
    val websites: List<WhatsOnUri> = emptyList(),
    val videos: List<WhatsOnUri> = emptyList(),
    val translations: List<ContentLanguage> = emptyList()
)
