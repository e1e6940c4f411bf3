package com.fensanix.puffin.util

import com.fensanix.features.tickets.api.UiTicket

/**
 * Orders ticket cards as the user needs them: active first, then those waiting on verification,
 * the inactive, those that cannot be activated and the expired; within each, the soonest expiry
 * first.
 */
class UiTicketComparator : Comparator<UiTicket> {

    private fun rank(ticket: UiTicket) = when (ticket) {
        is UiTicket.Active -> 0
        is UiTicket.VerificationsRequired -> 1
        is UiTicket.Inactive -> 2
        is UiTicket.CantActivate -> 3
        is UiTicket.Expired -> 4
    }

    override fun compare(a: UiTicket, b: UiTicket): Int =
        compareValuesBy(a, b, { rank(it) }, { it.ticket.expiry })
}
