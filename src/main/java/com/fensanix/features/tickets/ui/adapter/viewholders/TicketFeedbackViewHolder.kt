package com.fensanix.features.tickets.ui.adapter.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.framework.util.feedback.FeedbackUtils
import com.fensanix.puffin.databinding.ListTopupsFeedbackBinding

/**
 * The feedback row at the end of a topups list: opens the feedback form.
 */
class TicketFeedbackViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding = ListTopupsFeedbackBinding.bind(view)

    fun bind() {
        binding.feedbackAction.setOnClickListener { FeedbackUtils.openFeedbackForm(it.context, "TopupsList", "") }
    }
}
