package com.fensanix.api.features.ticketing.checkout

/**
 * A discount code the server applied to an intent; originally is the price before it, in pence.
 */
data class PaymentIntentDiscount(
    val code: String,
    val originally: Int? = null
)
