/*
 * Decodes the embedded "cap_progress" array into FareCap entries, empty when the key is absent.
 */
package com.fensanix.api.features.ticketing.contactless

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FareCapApiEmbeds(
    @Json(name = "cap_progress") val progress: List<FareCap> = emptyList()
)
