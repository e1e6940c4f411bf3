/*
 * The terms' self link, empty by default, and an optional current link.
 */
package com.fensanix.api.features.ticketing.checkout

import com.fensanix.api.features.common.Link
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutTermsLinks(
    val self: Link = Link(""),
    val current: Link? = null
)
