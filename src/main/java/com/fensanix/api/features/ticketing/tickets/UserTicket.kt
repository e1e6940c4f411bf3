package com.fensanix.api.features.ticketing.tickets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

/**
 * A ticket the user owns; prices are in pence.
 */
@JsonClass(generateAdapter = true)
data class UserTicket(
    val id: String,
    val expiry: DateTime,
    val activationDate: DateTime?,
    val purchaseDate: DateTime,
    val purchaseExpiry: DateTime?,
    val purchasePrice: Int,
    val originalQuantity: Int,
    val remainingQuantity: Int,
    val passengers: String? = null,
    val disabled: Boolean = false,
    @Json(name = "_links") val links: UserTicketLinks = UserTicketLinks(),
    @Json(name = "_embedded") val embeds: UserTicketEmbeds = UserTicketEmbeds()
)
