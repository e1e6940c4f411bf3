/*
 * Declares the Intent factories that a ticketing UI module must supply. Each factory takes a
 * Context and builds an Intent from a ticket, topup, operator, href or plain identifier. Concrete
 * subclasses must implement every abstract method.
 */
package com.fensanix.core.feature

import android.content.Context
import android.content.Intent
import com.fensanix.api.features.common.Operator
import com.fensanix.api.features.ticketing.tickets.Topup
import com.fensanix.api.features.ticketing.tickets.UserTicket
import com.fensanix.framework.di.UiModule

/**
 * Defaults declared on these abstract methods apply to every override, because Kotlin does not let
 * an override redeclare default values.
 */
abstract class ITicketsUiModule(context: Context): UiModule(context) {

    abstract fun createTicketingIntent(context: Context): Intent

    abstract fun createOperatorDetailsIntent(context: Context,
                                             operator: Operator): Intent

    /**
     * Unlike the String overload below, fromWidget defaults to true here, so omitting it passes
     * true.
     */
    abstract fun createTicketDetailsIntent(context: Context,
                                           ticket: UserTicket,
                                           activate: Boolean = false,
                                           fromWidget: Boolean = true): Intent

    /**
     * Takes the ticket as a String; both flags default to false.
     */
    abstract fun createTicketDetailsIntent(context: Context,
                                           ticket: String,
                                           activate: Boolean = false,
                                           fromWidget: Boolean = false): Intent

    abstract fun createTopupDetailsIntent(context: Context,
                                          topup: Topup,
                                          fromGift: Boolean = false,
                                          isFavourite: Boolean = false): Intent

    /**
     * Shares the same false defaults as the Topup overload above.
     */
    abstract fun createTopupDetailsIntent(context: Context,
                                          topupId: String,
                                          fromGift: Boolean = false,
                                          isFavourite: Boolean = false): Intent

    /**
     * href defaults to null, so callers may omit it.
     */
    abstract fun createTopupsIntent(context: Context,
                                    href: String? = null,
                                    fromGift: Boolean = false): Intent

    abstract fun createInvalidTimeIntent(context: Context): Intent

    abstract fun createHeartbeatIntent(context: Context): Intent

}
