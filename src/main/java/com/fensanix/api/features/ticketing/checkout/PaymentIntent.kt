package com.fensanix.api.features.ticketing.checkout

/**
 * A payment the server prepared for one gateway; each gateway's subclass adds what its SDK needs.
 */
abstract class PaymentIntent(
    open val id: String,
    open val currency: String,
    open val amount: Int?,
    val gateway: String,
    open val discount: PaymentIntentDiscount?,
    open val embeds: PaymentIntentEmbeds,
    open val links: PaymentIntentLinks
) {
    /**
     * The country the payment is taken in: the operator sells in the UK only.
     */
    val country: String = "GB"
}
