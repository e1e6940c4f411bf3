/*
 * Decodes the user's tickets from the "user_tickets" array, empty when the key is absent.
 */
package com.fensanix.api.features.ticketing.tickets

import com.squareup.moshi.Json

data class UserTicketsApiEmbeds(
    @Json(name = "user_tickets") val userTickets: List<UserTicket> = emptyList()
)
