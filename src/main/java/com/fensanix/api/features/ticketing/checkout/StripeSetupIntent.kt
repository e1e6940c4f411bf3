package com.fensanix.api.features.ticketing.checkout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * What Stripe needs to save a card for later payments.
 */
@JsonClass(generateAdapter = true)
data class StripeSetupIntent(
    val account: String,
    val secret: String,
    val customer: String,
    @Json(name = "publishable_key") val publishableKey: String,
    @Json(name = "ephemeral_key") val ephemeralKey: String
)
