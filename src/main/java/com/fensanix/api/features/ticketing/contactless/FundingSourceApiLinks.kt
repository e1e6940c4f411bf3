/*
 * A funding source's links: self defaults to an empty-href Link, and last_used stays null when the
 * server omits it.
 */
package com.fensanix.api.features.ticketing.contactless

import com.fensanix.api.features.common.Link
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FundingSourceApiLinks(
    val self: Link = Link(""),
    @Json(name = "last_used") val lastUsed: Link? = null
)
