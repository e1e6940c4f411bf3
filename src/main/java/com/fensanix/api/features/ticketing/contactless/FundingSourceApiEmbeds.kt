/*
 * Decodes the embedded "funding_sources" array into FundingSource entries, giving an empty list
 * when the key is absent.
 */
package com.fensanix.api.features.ticketing.contactless

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FundingSourceApiEmbeds(
    @Json(name = "funding_sources") val fundingSources: List<FundingSource> = emptyList()
)
