package com.fensanix.features.tickets.ui.view.helper

import com.fensanix.api.features.ticketing.tickets.UserTicket
import com.fensanix.framework.util.asAbsoluteContentDescription
import com.fensanix.framework.util.asAbsoluteDisplay
import com.fensanix.locales.str
import com.fensanix.puffin.R
import org.joda.time.DateTimeZone

object TicketViewHelper {

    /**
     * When the ticket expires, in the device's zone, as shown on its card (or, with
     * [contentDescription], as read out); null for a ticket without an expiry to tell.
     */
    fun getTicketExpiryText(ticket: UserTicket, contentDescription: Boolean = false): String? {
        val expiry = ticket.expiry.withZone(DateTimeZone.getDefault())
        val text = if (contentDescription) expiry.asAbsoluteContentDescription() else expiry.asAbsoluteDisplay()
        return str(if (ticket.isCarnet) R.string.ticket_carnet_expires else R.string.Ticket_Expires, text)
    }
}
