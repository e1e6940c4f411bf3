/*
 * Shows an Attraction as one omni-search result row: the shared result layout is inflated against
 * the parent, then filled with a fixed icon, the title and an optional distance from the user's
 * location.
 */
package com.fensanix.features.omni_search.ui.adapter.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.api.features.content.Attraction
import com.fensanix.features.omni_search.R
import com.fensanix.features.omni_search.databinding.ListOmniSearchResultBinding
import com.fensanix.framework.util.asDistanceString
import com.fensanix.framework.util.getLayoutInflater
import com.fensanix.framework.util.setTextWithVisibility
import com.fensanix.mapping.ui.util.distanceTo
import com.fensanix.mapping.ui.util.getLatLng
import com.google.android.gms.maps.model.LatLng

class AttractionViewHolder(
    parent: ViewGroup
) : RecyclerView.ViewHolder(ListOmniSearchResultBinding.inflate(parent.getLayoutInflater(), parent, false).root) {

    /**
     * Binds to the root that the constructor inflated, so binding and itemView refer to the same
     * views.
     */
    private val binding: ListOmniSearchResultBinding = ListOmniSearchResultBinding.bind(itemView)

    fun bind(result: Attraction, userLocation: LatLng? = null) {
        binding.resultIcon.setImageResource(R.drawable.ic_nav_whatson)
        binding.resultTitle.text = result.title
        // The chain yields null when userLocation is null, when the attraction has no location, or
        // when any step returns null, and that null is what setTextWithVisibility receives.
        binding.resultDistance.setTextWithVisibility(userLocation?.let { result.location?.getLatLng()?.distanceTo(it)?.asDistanceString() })
    }

}
