/*
 * Shows a transit Line as a result row, with its long name as the title, its description as the
 * body, no distance, and an icon that marks favourites.
 */
package com.fensanix.features.omni_search.ui.adapter.viewholder

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.api.features.network.lines.Line
import com.fensanix.features.omni_search.R
import com.fensanix.features.omni_search.databinding.ListOmniSearchResultBinding
import com.fensanix.framework.util.getLayoutInflater
import com.fensanix.framework.util.setTextWithVisibility

class LineViewHolder(
    parent: ViewGroup
) : RecyclerView.ViewHolder(ListOmniSearchResultBinding.inflate(parent.getLayoutInflater(), parent, false).root) {

    private val binding: ListOmniSearchResultBinding = ListOmniSearchResultBinding.bind(itemView)

    fun bind(result: Line, isFavourite: Boolean) {
        binding.resultTitle.text = result.longName
        binding.resultBody.setTextWithVisibility(result.description)
        binding.resultDistance.isVisible = false
        // Favourites get the filled favourite icon and every other line gets the timetables icon;
        // this is set on each bind, so a reused row never keeps the wrong icon.
        binding.resultIcon.setImageResource(if (isFavourite) R.drawable.ic_favourite_on else R.drawable.ic_nav_timetables)
    }

}
