/*
 * Shows or hides the heartbeat status row. Only the Hidden state collapses it to GONE, so it takes
 * no space; any other state makes it visible.
 */
package com.fensanix.features.tickets.ui.adapter.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.api.repository.HeartbeatRepository
import com.fensanix.puffin.databinding.ListHeartbeatStatusBinding

/**
 * The heartbeat's row below the user's tickets: hidden while the heartbeat is.
 */
class HeartbeatStatusViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding = ListHeartbeatStatusBinding.bind(view)

    fun bind(state: HeartbeatRepository.HeartbeatState) {
        binding.root.visibility = if (state is HeartbeatRepository.HeartbeatState.Hidden) View.GONE else View.VISIBLE
    }
}
