/*
 * Checkout terms: a title, a current version number, the date they apply from, and their links.
 */
package com.fensanix.api.features.ticketing.checkout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutTerms(
    val title: String,
    val currentVersion: Long,
    val effectiveFrom: String,
    @Json(name = "_links") val links: CheckoutTermsLinks = CheckoutTermsLinks()
)
