/*
 * Sends ticketing analytics events through baseTracker(), which is looked up again on each call.
 * Every event carries the current screen's title as current_page.
 */
package com.fensanix.features.tickets.api

import android.content.Context
import androidx.core.os.bundleOf
import com.fensanix.api.features.ticketing.tickets.Topup
import com.fensanix.api.features.ticketing.tickets.UserTicket
import com.fensanix.framework.di.baseTracker
import com.fensanix.framework.util.title

/**
 * The ticketing screens' analytics events. Open, so a subclass can replace them through
 * Tracker.tracker.
 */
open class TicketsTracker {
    open fun tappedRedeemVoucher(context: Context) =
        baseTracker().logEvent("select_content", bundleOf("content_type" to "Button press", "item_id" to "Redeem voucher", "current_page" to context.title))

    /**
     * items is the topup ids joined by commas, so ids "a" and "b" give "a,b"; category may be
     * null.
     */
    open fun viewedTopupList(context: Context, topups: List<Topup>, category: String?, listId: String, listTitle: String) =
        baseTracker().logEvent("view_item_list", bundleOf(
            "item_list_id" to listId,
            "item_list_name" to listTitle,
            "item_category" to category,
            "items" to topups.joinToString(",") { it.id },
            "current_page" to context.title
        ))

    /**
     * Logged under the same select_content event as the voucher tap, and told apart from it by
     * content_type.
     */
    open fun selectedDisabledTicket(context: Context, ticket: UserTicket) =
        baseTracker().logEvent("select_content", bundleOf("content_type" to "Disabled ticket", "item_id" to ticket.id, "current_page" to context.title))
}
