/*
 * Shows a recent search term as a result row, with the search icon and the term as the title.
 */
package com.fensanix.features.omni_search.ui.adapter.viewholder

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.features.omni_search.R
import com.fensanix.features.omni_search.databinding.ListOmniSearchResultBinding
import com.fensanix.framework.util.getLayoutInflater

class RecentViewHolder(
    parent: ViewGroup
) : RecyclerView.ViewHolder(ListOmniSearchResultBinding.inflate(parent.getLayoutInflater(), parent, false).root) {

    private val binding: ListOmniSearchResultBinding = ListOmniSearchResultBinding.bind(itemView)

    /**
     * Only the term is known here, so the distance and body are hidden on each bind rather than
     * left over from a reused row.
     */
    fun bind(result: String) {
        binding.resultIcon.setImageResource(R.drawable.ic_search)
        binding.resultTitle.text = result
        binding.resultDistance.isVisible = false
        binding.resultBody.isVisible = false
    }

}
