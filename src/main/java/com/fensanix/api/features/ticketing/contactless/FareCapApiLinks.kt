/*
 * A fare-cap response's links; self defaults to a Link with an empty href.
 */
package com.fensanix.api.features.ticketing.contactless

import com.fensanix.api.features.common.Link
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FareCapApiLinks(
    val self: Link = Link("")
)
