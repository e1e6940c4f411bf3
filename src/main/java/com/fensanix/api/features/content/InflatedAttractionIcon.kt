/*
 * Holds an icon URL, which has no default, and its image styles.
 */
package com.fensanix.api.features.content

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InflatedAttractionIcon(
    val url: String,
    val styles: ArrayList<WhatsOnImage> = ArrayList()
)
