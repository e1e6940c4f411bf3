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
) {
    enum class Status { Inactive, Active, Expired }

    /**
     * The topup the ticket was bought as.
     */
    val topup: Topup get() = embeds.topup

    /**
     * Expired once its expiry has passed, else active once activated, else inactive.
     */
    val status: Status
        get() = when {
            expiry.isBeforeNow -> Status.Expired
            activationDate != null -> Status.Active
            else -> Status.Inactive
        }

    /**
     * The server links an activation only while the ticket can be activated.
     */
    val canActivate: Boolean get() = links.activateLink.href.isNotEmpty()

    /**
     * A carnet holds several journeys.
     */
    val isCarnet: Boolean get() = originalQuantity > 1

    /**
     * Usable while not suspended and journeys remain.
     */
    val isAvailable: Boolean get() = !disabled && remainingQuantity > 0
}
