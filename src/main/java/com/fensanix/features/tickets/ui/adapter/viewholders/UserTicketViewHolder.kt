/*
 * Holds one ticket card of the user's ticket list. A row is bound by passing the UiTicket to the
 * card view's populate; the holder keeps no state beyond its binding.
 */
package com.fensanix.features.tickets.ui.adapter.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.features.tickets.api.UiTicket
import com.fensanix.puffin.databinding.ListUserTicketBinding

/**
 * A ticket card of the user's tickets.
 */
class UserTicketViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding = ListUserTicketBinding.bind(view)

    fun bind(ticket: UiTicket) = binding.userTicket.populate(ticket)
}
