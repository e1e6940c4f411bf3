package com.fensanix.api.features.ticketing.checkout

/**
 * The terms the buyer must accept before paying; none when the list is empty.
 */
data class PaymentIntentEmbeds(
    val policies: List<CheckoutTerms> = emptyList()
)
