/*
 * Shows a SearchPlace as a result row: the common name as the title, the locality as the body, a
 * distance when the place carries one, and an icon chosen from favourite status and the kind of
 * stop linked to the place.
 */
package com.fensanix.features.omni_search.ui.adapter.viewholder

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.api.features.network.TransportMode
import com.fensanix.api.features.search.SearchPlace
import com.fensanix.features.omni_search.R
import com.fensanix.features.omni_search.databinding.ListOmniSearchResultBinding
import com.fensanix.framework.util.asDistanceString
import com.fensanix.framework.util.getLayoutInflater
import com.fensanix.framework.util.setTextWithVisibility

class PlaceViewHolder(
    parent: ViewGroup
) : RecyclerView.ViewHolder(ListOmniSearchResultBinding.inflate(parent.getLayoutInflater(), parent, false).root) {

    private val binding: ListOmniSearchResultBinding = ListOmniSearchResultBinding.bind(itemView)

    fun bind(result: SearchPlace, isFavourite: Boolean) {
        binding.resultTitle.text = result.commonName
        binding.resultBody.setTextWithVisibility(result.localityName)
        // The distance starts hidden and is set again below only when a non-empty value exists, so
        // a reused row drops an old distance.
        binding.resultDistance.isVisible = false

        // The distance arrives as a numeric string
        val distance = result.distance
        if (distance.isNullOrEmpty().not()) {
            // The null-or-empty check above is what makes the !! hold here; the string is parsed
            // to a Float before formatting.
            binding.resultDistance.setTextWithVisibility(distance!!.toFloat().asDistanceString())
        }

        when {
            isFavourite -> binding.resultIcon.setImageResource(R.drawable.ic_favourite_on)
            else -> {
                // The generic location icon is the fallback and stays when there is no linked stop
                // or its normalised type is not Bus, Rail or Ferry.
                binding.resultIcon.setImageResource(R.drawable.ic_search_location)

                if (result.links.stop != null) {
                    when (result.links.stop?.stopType?.normalise()) {
                        TransportMode.Bus -> binding.resultIcon.setImageResource(R.drawable.ic_bus_outline)
                        TransportMode.Rail -> binding.resultIcon.setImageResource(R.drawable.ic_rail_outline)
                        TransportMode.Ferry -> binding.resultIcon.setImageResource(R.drawable.ic_ferry_outline)
                        else -> {}
                    }
                }
            }
        }
    }

}
