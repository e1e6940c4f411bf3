/*
 * Builds a launcher shortcut with the id "ticket" that opens the details of one ticket. It picks
 * the Active ticket with the lowest expiry from the tickets data source and gets the details
 * intent from the first ITicketsUiModule.
 */
package com.fensanix.puffin.ui.shortcuts

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.graphics.drawable.Icon
import com.fensanix.api.features.ticketing.tickets.UserTicket
import com.fensanix.core.data.di.coreDataComponent
import com.fensanix.core.feature.ITicketsUiModule
import com.fensanix.framework.framework
import com.fensanix.puffin.R

/**
 * The launcher shortcut straight to the user's active ticket that expires first; null when there
 * is none (or no ticketing).
 */
object TicketShortcut {
    fun create(context: Context): ShortcutInfo? {
        // Only Active tickets count. With none, minByOrNull gives null and create returns before
        // any UI module is looked up. Example: two active tickets expiring in 2 and 5 days gives
        // the 2-day one.
        val ticket = context.coreDataComponent().ticketsDataSource().getTickets()
            .filter { it.status == UserTicket.Status.Active }
            .minByOrNull { it.expiry } ?: return null
        val intent = framework().uiModules().filterIsInstance<ITicketsUiModule>().firstOrNull()
            ?.createTicketDetailsIntent(context, ticket) ?: return null
        // The label falls back to the ticket id when the topup title is an empty string.
        return ShortcutInfo.Builder(context, "ticket")
            .setShortLabel(ticket.topup.title.ifEmpty { ticket.id })
            .setIcon(Icon.createWithResource(context, R.drawable.indicator_ticket_single))
            .setIntent(intent.setAction(Intent.ACTION_VIEW))
            .build()
    }
}
