/*
 * Each passenger class is a getter that returns a new PassengerClass on every access, built from
 * fixed id and name strings, never a shared instance.
 */
package data.mock

import com.fensanix.api.features.ticketing.tickets.PassengerClass

/**
 * Fixture passenger classes that topups cover.
 */
object TicketsMock {

    val ADULT_CLASS: PassengerClass
        get() = PassengerClass(id = "adult", name = "Adult")

    val CHILD_CLASS: PassengerClass
        get() = PassengerClass(id = "child", name = "Child")

    val VERIFICATION_CLASS: PassengerClass
        get() = PassengerClass(id = "verified", name = "Verified passenger")
}
