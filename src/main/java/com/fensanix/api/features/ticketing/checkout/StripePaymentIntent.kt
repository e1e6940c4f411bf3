/*
 * Holds the Stripe payment intent that comes from JSON: the shared PaymentIntent fields plus
 * account, secret, customer and key strings, with the provider passed to the superclass fixed as
 * "stripe".
 */
package com.fensanix.api.features.ticketing.checkout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi reads and writes this class through StripePaymentIntentJsonAdapter. Only the five shared
 * fields have defaults, so the last five must always be present.
 */
@JsonClass(generateAdapter = true)
class StripePaymentIntent(
    @Json(name = "id") override val id: String,
    @Json(name = "currency") override val currency: String = "GBP",
    @Json(name = "amount") override val amount: Int? = null,
    @Json(name = "discount") override val discount: PaymentIntentDiscount? = null,
    @Json(name = "_embedded") override val embeds: PaymentIntentEmbeds = PaymentIntentEmbeds(),
    @Json(name = "_links") override val links: PaymentIntentLinks = PaymentIntentLinks(),
    @Json(name = "account") val account: String,
    @Json(name = "secret") val secret: String,
    @Json(name = "customer") val customer: String,
    @Json(name = "publishable_key") val publishableKey: String,
    @Json(name = "ephemeral_key") val ephemeralKey: String,
) : PaymentIntent(id, currency, amount, "stripe", discount, embeds, links)
