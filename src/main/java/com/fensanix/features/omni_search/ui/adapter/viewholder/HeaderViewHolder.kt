/*
 * Drives the header row of the omni-search results, choosing between a my-location shortcut, a
 * location permission prompt and a progress indicator. bind first sets those three visibilities
 * from the location flags. If permission was denied, it then hides all three. Otherwise it fills
 * the shortcut row and wires its tap, and the prompt's action, to the caller's callbacks.
 */
package com.fensanix.features.omni_search.ui.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.features.omni_search.R
import com.fensanix.features.omni_search.databinding.ListOmniSearchHeaderBinding
import com.fensanix.framework.util.getLayoutInflater
import com.fensanix.framework.util.isVisible
import com.fensanix.framework.util.resolveDrawable
import com.fensanix.locales.str

class HeaderViewHolder(
    parent: ViewGroup
) : RecyclerView.ViewHolder(ListOmniSearchHeaderBinding.inflate(parent.getLayoutInflater(), parent, false).root) {

    private val binding: ListOmniSearchHeaderBinding = ListOmniSearchHeaderBinding.bind(itemView)

    fun bind(
        locationEnabled: Boolean = false,
        hasLocation: Boolean = false,
        permissionDenied: Boolean = false,
        permissionCallback: (View) -> Unit,
        resultCallback: (View) -> Unit
    ) {
        // With location enabled and a location, the shortcut shows; with neither, the prompt
        // shows; with location enabled but none yet, progress shows; with location disabled but
        // present, none of the three shows.
        binding.locationSearch.root.isVisible = locationEnabled && hasLocation
        binding.locationPromptContainer.isVisible = locationEnabled.not() && hasLocation.not()
        binding.locationProgress.isVisible = locationEnabled && hasLocation.not()

        // With the permission denied, no location UI is shown at all
        if (permissionDenied) {
            // These run after the three lines above, so they override whatever the flags chose.
            binding.locationPromptContainer.isVisible = false
            binding.locationProgress.isVisible = false
            binding.locationSearch.isVisible = false
            return
        }

        binding.locationSearch.resultTitle.text = R.string.common_my_location.str()
        binding.locationSearch.resultDistance.isVisible = false
        binding.locationSearch.resultIcon.setImageDrawable(R.drawable.ic_search_my_location.resolveDrawable(itemView.context))
        binding.locationSearch.resultIcon.contentDescription = R.string.content_description_my_location.str()

        binding.locationSearch.root.isClickable = true
        binding.locationSearch.root.isFocusable = true
        // resultCallback receives the clicked view, and each bind replaces the listener from an
        // earlier bind.
        binding.locationSearch.root.setOnClickListener { resultCallback(it) }

        binding.locationPromptContainer.setActionClick(permissionCallback)
    }

}
