package com.fensanix.features.tickets.api

object Tracker {
    /**
     * A var, so a TicketsTracker subclass can be swapped in. Callers read it on every event.
     */
    var tracker = TicketsTracker()
}
