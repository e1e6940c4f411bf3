/*
 * Turns the shared result row into a fixed feedback prompt, with a localized title and a feedback
 * icon while the distance and body are hidden.
 */
package com.fensanix.features.omni_search.ui.adapter.viewholder

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.features.omni_search.R
import com.fensanix.features.omni_search.databinding.ListOmniSearchResultBinding
import com.fensanix.framework.util.getLayoutInflater
import com.fensanix.framework.util.resolveDrawable
import com.fensanix.locales.str

class FeedbackViewHolder(
    parent: ViewGroup
) : RecyclerView.ViewHolder(ListOmniSearchResultBinding.inflate(parent.getLayoutInflater(), parent, false).root) {

    private val binding: ListOmniSearchResultBinding = ListOmniSearchResultBinding.bind(itemView)

    /**
     * Takes no data, so every bind produces the same row; hiding the distance and body here clears
     * anything a reused holder may still show.
     */
    fun bind() {
        binding.resultTitle.text = R.string.search_did_you_find.str()
        binding.resultDistance.isVisible = false
        binding.resultBody.isVisible = false
        binding.resultIcon.setImageDrawable(R.drawable.ic_feedback.resolveDrawable(itemView.context))
        // The icon's content description comes from a different string than the title text.
        binding.resultIcon.contentDescription = R.string.give_feedback_title.str()
    }

}
