package com.fensanix.api.features.ticketing.contactless

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body that registers a contactless card from its client token.
 */
@JsonClass(generateAdapter = true)
data class FundingSourceBody(
    @Json(name = "client_card_token") val token: String
)
