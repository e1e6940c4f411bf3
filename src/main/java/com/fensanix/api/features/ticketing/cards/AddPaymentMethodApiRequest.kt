package com.fensanix.api.features.ticketing.cards

import com.squareup.moshi.JsonClass

/**
 * Body that adds a saved card from its payment-provider token.
 */
@JsonClass(generateAdapter = true)
data class AddPaymentMethodApiRequest(
    val tokenId: String = ""
)
