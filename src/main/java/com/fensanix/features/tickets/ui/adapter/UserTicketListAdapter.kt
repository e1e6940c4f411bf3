/*
 * Shows a user's tickets in a RecyclerView as a flat list of wrapped rows: ticket rows sorted with
 * UiTicketComparator, then, only when at least one ticket exists, a redeem-voucher card, an
 * optional feedback prompt and a heartbeat status row. setTickets rebuilds the whole list and
 * refreshes every row, while the heartbeatState setter and the feedback hide callback change
 * single rows in place. Each row's view type selects its holder in onCreateViewHolder, and
 * onBindViewHolder casts the row at that position to the wrapper that matches the holder.
 */
package com.fensanix.features.tickets.ui.adapter

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.api.repository.HeartbeatRepository
import com.fensanix.features.tickets.api.UiTicket
import com.fensanix.features.tickets.ui.adapter.viewholders.CardRedeemVoucherViewHolder
import com.fensanix.features.tickets.ui.adapter.viewholders.HeartbeatStatusViewHolder
import com.fensanix.features.tickets.ui.adapter.viewholders.UserTicketViewHolder
import com.fensanix.framework.di.FeatureScope
import com.fensanix.framework.util.codeOf
import com.fensanix.framework.util.inflate
import com.fensanix.framework.util.feedback.preference.FeedbackPromptPreferences
import com.fensanix.framework.util.feedback.viewholder.FeedbackViewHolder
import com.fensanix.puffin.R
import com.fensanix.puffin.util.UiTicketComparator
import javax.inject.Inject

@FeatureScope
class UserTicketListAdapter @Inject constructor(
    private val feedbackPrefs: FeedbackPromptPreferences
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The value is stored even when there is no status row, so the next setTickets builds the row
     * with the latest state; when a row exists, its wrapper is updated and only that position is
     * redrawn.
     */
    var heartbeatState: HeartbeatRepository.HeartbeatState = HeartbeatRepository.HeartbeatState.Hidden
        set(value) {
            field = value

            val index = items.indexOfFirst { it is ItemWrapper.HeartbeatStatus }
            if (index > -1) {
                (items[index] as ItemWrapper.HeartbeatStatus).state = value
                notifyItemChanged(index)
            }
        }

    var redeemCallback: (String) -> Unit = {}

    private var items = ArrayList<ItemWrapper>()

    fun setTickets(tickets: List<UiTicket>) {
        val sortedList = tickets.sortedWith(UiTicketComparator())

        val newList = ArrayList<ItemWrapper>()
        newList.addAll(sortedList.map { ItemWrapper.TicketItem(it) })

        // With no tickets, no extra rows are added and the adapter shows zero rows. With three
        // tickets, the list becomes three ticket rows, the redeem card, the feedback item if the
        // prompt should show, and the status row, so five or six rows in all.
        if (newList.isNotEmpty()) {
            // Retain redeem card (rather than create new item)
            val redeemCard = items.firstOrNull { it is ItemWrapper.RedeemItem }
            // Reusing the old wrapper keeps whatever is held in its mutable code field across
            // refreshes.
            newList.add(redeemCard ?: ItemWrapper.RedeemItem())

            if (feedbackPrefs.showPrompt()) {
                newList.add(ItemWrapper.FeedbackItem)
            }

            newList.add(ItemWrapper.HeartbeatStatus(heartbeatState))
        }

        items = newList
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = items[position].codeOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = when(viewType) {
        // These branches compare viewType with each wrapper class's hashCode, so the value from
        // codeOf must match them for a row to get a holder; any other value throws.
        ItemWrapper.TicketItem::class.java.hashCode() -> {
            UserTicketViewHolder(parent.inflate(R.layout.list_user_ticket))
        }
        ItemWrapper.FeedbackItem::class.java.hashCode() -> {
            FeedbackViewHolder(
                itemView = parent.inflate(R.layout.list_feedback),
                onHide = {
                    val index = items.indexOfFirst { it is ItemWrapper.FeedbackItem }
                    if (index > -1) {
                        // The index is looked up when the prompt is hidden, not when the holder is
                        // created, because setTickets may have replaced the list in between.
                        // Removing a single row leaves the other rows in place.
                        items.removeAt(index)
                        notifyItemRangeRemoved(index, 1)
                    }
                }
            )
        }
        ItemWrapper.RedeemItem::class.java.hashCode() -> {
            CardRedeemVoucherViewHolder(parent.inflate(R.layout.list_topup_voucher_redeem_card))
        }
        ItemWrapper.HeartbeatStatus::class.java.hashCode() -> {
            HeartbeatStatusViewHolder(parent.inflate(R.layout.list_heartbeat_status))
        }
        else -> {
            error("Invalid view holder $viewType")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is UserTicketViewHolder) {
            val item = (items[position] as ItemWrapper.TicketItem)
            holder.bind(item.uiTicket)
        }
        else if (holder is FeedbackViewHolder) {
            holder.populate()
            holder.itemView.setBackgroundColor(Color.TRANSPARENT)
        }
        else if (holder is CardRedeemVoucherViewHolder) {
            // This row binds the adapter's current callback instead of data from its wrapper item.
            holder.bind(redeemCallback)
        }
        else if (holder is HeartbeatStatusViewHolder) {
            // The state is read from the wrapper, which the heartbeatState setter keeps up to
            // date.
            holder.bind((items[position] as ItemWrapper.HeartbeatStatus).state)
        }
    }

    override fun getItemCount(): Int = items.size

    sealed class ItemWrapper {
        data class TicketItem(val uiTicket: UiTicket): ItemWrapper()

        data object FeedbackItem: ItemWrapper()

        /**
         * The mutable properties let a row's content change without replacing its wrapper
         * instance.
         */
        data class RedeemItem(var code: String = ""): ItemWrapper()

        data class HeartbeatStatus(var state: HeartbeatRepository.HeartbeatState): ItemWrapper()
    }
}
