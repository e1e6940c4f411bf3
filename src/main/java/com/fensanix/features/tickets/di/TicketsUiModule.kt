/*
 * Builds the intents other features use to open ticketing screens, plus its navigation drawer
 * entry. Ticket details go to TicketActivity by id, topup lists to TopupsListActivity, and
 * operators to OperatorDetailsActivity. A topup's details go to the root intent of the first
 * checkout module the framework has registered, or to ticketing's root when there is none. Either
 * way the intent carries the topup's extras under the companion's keys.
 */
package com.fensanix.features.tickets.di

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.fensanix.api.features.common.Operator
import com.fensanix.api.features.ticketing.tickets.Topup
import com.fensanix.api.features.ticketing.tickets.UserTicket
import com.fensanix.core.feature.ICheckoutUiModule
import com.fensanix.core.feature.ITicketsUiModule
import com.fensanix.features.tickets.api.preferences.NotificationPreferences
import com.fensanix.features.tickets.ui.activity.OperatorDetailsActivity
import com.fensanix.features.tickets.ui.activity.TicketActivity
import com.fensanix.features.tickets.ui.activity.TicketingActivity
import com.fensanix.features.tickets.ui.activity.TopupsListActivity
import com.fensanix.framework.framework
import com.fensanix.framework.ui.navigationdrawer.model.FeatureMenuItem
import com.fensanix.framework.ui.navigationdrawer.model.MenuItem
import com.fensanix.puffin.R
import com.fensanix.puffin.api.repository.PuffinWorkerRepository

/**
 * Ticketing: the user's tickets or the topups on sale (the root), a ticket's screen, topup lists,
 * operators. A topup opens in the checkout (its module's root with the topup's extras) when the
 * app has it; without it, ticketing opens with the extras.
 */
class TicketsUiModule(
    context: Context,
    private val workerRepository: PuffinWorkerRepository,
    private val notificationPreferences: NotificationPreferences
) : ITicketsUiModule(context) {

    override val entryClass: Class<out AppCompatActivity> = TicketingActivity::class.java

    /**
     * The drawer item opens entryClass, TicketingActivity.
     */
    override fun navigationItem(): MenuItem = FeatureMenuItem(
        order = 30,
        id = R.id.menu_tickets,
        title = R.string.tickets_title,
        icon = R.drawable.ic_nav_tickets,
        activity = entryClass
    )

    /**
     * Ticketing's own screen is its root intent, which createHeartbeatIntent and the checkout
     * fallback also use.
     */
    override fun createTicketingIntent(context: Context): Intent = createRootIntent(context)

    override fun createOperatorDetailsIntent(context: Context, operator: Operator): Intent =
        Intent(context, OperatorDetailsActivity::class.java).putExtra(EXTRA_OPERATOR, operator)

    /**
     * Only the ticket's id is put in the intent, so both overloads yield the same extras.
     */
    override fun createTicketDetailsIntent(context: Context, ticket: UserTicket, activate: Boolean, fromWidget: Boolean): Intent =
        createTicketDetailsIntent(context, ticket.id, activate, fromWidget)

    override fun createTicketDetailsIntent(context: Context, ticket: String, activate: Boolean, fromWidget: Boolean): Intent =
        Intent(context, TicketActivity::class.java)
            .putExtra(EXTRA_TICKET_ID, ticket)
            .putExtra(EXTRA_ACTIVATE, activate)
            .putExtra(EXTRA_FROM_WIDGET, fromWidget)

    override fun createTopupDetailsIntent(context: Context, topup: Topup, fromGift: Boolean, isFavourite: Boolean): Intent =
        createTopupDetailsIntent(context, topup.id, fromGift, isFavourite)

    /**
     * The checkout and the fallback intents get the same three extras. For example, topup "t1"
     * opened from a gift and not a favourite carries extra.topup_id=t1, extra.from_gift=true and
     * extra.from_favourite=false.
     */
    override fun createTopupDetailsIntent(context: Context, topupId: String, fromGift: Boolean, isFavourite: Boolean): Intent =
        checkoutOrTicketing(context)
            .putExtra(EXTRA_TOPUP_ID, topupId)
            .putExtra(EXTRA_FROM_GIFT, fromGift)
            .putExtra(EXTRA_FROM_FAVOURITE, isFavourite)

    /**
     * href may be null and is stored as given.
     */
    override fun createTopupsIntent(context: Context, href: String?, fromGift: Boolean): Intent =
        Intent(context, TopupsListActivity::class.java)
            .putExtra(TopupsListActivity.EXTRA_HREF, href)
            .putExtra(EXTRA_FROM_GIFT, fromGift)

    /**
     * Opens the system date and time settings.
     */
    override fun createInvalidTimeIntent(context: Context): Intent = Intent(Settings.ACTION_DATE_SETTINGS)

    /**
     * A heartbeat opens the same screen as the ticketing intent.
     */
    override fun createHeartbeatIntent(context: Context): Intent = createTicketingIntent(context)

    /**
     * Takes the first ICheckoutUiModule in the framework's module list, so with several modules
     * only the first one counts; with none, the ticketing root is used.
     */
    private fun checkoutOrTicketing(context: Context): Intent =
        framework().uiModules().filterIsInstance<ICheckoutUiModule>().firstOrNull()?.createRootIntent(context)
            ?: createTicketingIntent(context)

    companion object {
        const val EXTRA_OPERATOR = "extra.operator"
        const val EXTRA_TICKET_ID = "extra.ticket_id"
        const val EXTRA_ACTIVATE = "extra.activate"
        const val EXTRA_FROM_WIDGET = "extra.from_widget"
        const val EXTRA_TOPUP_ID = "extra.topup_id"
        const val EXTRA_FROM_GIFT = "extra.from_gift"
        const val EXTRA_FROM_FAVOURITE = "extra.from_favourite"
    }
}
