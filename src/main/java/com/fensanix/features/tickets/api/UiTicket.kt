package com.fensanix.features.tickets.api

import com.fensanix.api.features.ticketing.tickets.UserTicket
import org.joda.time.DateTime

/**
 * A user ticket as its card shows it.
 */
sealed class UiTicket(val ticket: UserTicket) {
    class VerificationsRequired(ticket: UserTicket) : UiTicket(ticket)

    /**
     * Not activated yet; [ScheduledTicket] and [FixedDateTicket] tell when it may be.
     */
    open class Inactive(ticket: UserTicket) : UiTicket(ticket)
    class ScheduledTicket(ticket: UserTicket, val schedule: String) : Inactive(ticket)
    class FixedDateTicket(ticket: UserTicket, val start: DateTime, val end: DateTime) : Inactive(ticket)

    class Expired(ticket: UserTicket) : UiTicket(ticket)
    class Active(ticket: UserTicket) : UiTicket(ticket)
    class CantActivate(ticket: UserTicket) : UiTicket(ticket)

    companion object {
        /**
         * The card's state from the ticket's: a ticket with verification requirements waits on
         * them, then it is expired, active or inactive as its status says.
         */
        fun from(ticket: UserTicket): UiTicket = when {
            ticket.links.verificationRequirements.isNotEmpty() -> VerificationsRequired(ticket)
            ticket.status == UserTicket.Status.Expired -> Expired(ticket)
            ticket.status == UserTicket.Status.Active -> Active(ticket)
            else -> Inactive(ticket)
        }
    }
}
