/*
 * Fills one list row for an attraction: fonts, a title marked with the current filter text, the
 * picture or a placeholder, a spoken description, the distance from the user and a click handler.
 * bind runs each time the row shows an attraction and sets every view it uses on each call, so a
 * recycled row keeps nothing of its previous attraction.
 */
package com.fensanix.features.attractions.ui.adapter.viewholder

import android.location.Location
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.fensanix.api.features.content.Attraction
import com.fensanix.core.ui.delegate.PicassoDelegate
import com.fensanix.events.R
import com.fensanix.events.databinding.ListAttractionBinding
import com.fensanix.features.common.adapter.viewholder.WhatsOnViewHolder
import com.fensanix.framework.util.asDistanceString
import com.fensanix.framework.util.highlight
import com.fensanix.locales.str
import com.fensanix.mapping.ui.util.distanceTo

class AttractionViewHolder(val picassoDelegate: PicassoDelegate,
                           itemView: View,
                           var advertMode: Boolean = false) : WhatsOnViewHolder(itemView) {

    /**
     * The binding and its three views are looked up once per holder and reused by every later
     * bind.
     */
    private val binding = ListAttractionBinding.bind(itemView)
    private val image = binding.attractionImage
    private val title = binding.attractionTitle
    private val distance = binding.attractionDistance

    fun bind(attraction: Attraction, filter: String, userLocation: Location?) {
        title.typeface = ResourcesCompat.getFont(itemView.context, R.font.regular)
        // Ensure consistent typeface across all
        distance.typeface = ResourcesCompat.getFont(itemView.context, R.font.regular)

        title.text = attraction.title
        // Runs after the text assignment, so it acts on this attraction's title rather than one
        // left from a recycled row.
        title.highlight(filter)

        with(attraction) {
            // With an empty URL, no image load is started: the placeholder replaces the last
            // attraction's picture, and any load still coming for it stops.
            if (imageUrl.isNotEmpty()) {
                picassoDelegate.loadImage(imageUrl, image, R.drawable.placeholder_attraction, R.drawable.placeholder_attraction, true, true)
            } else {
                picassoDelegate.cancel(image)
                image.setImageResource(R.drawable.placeholder_attraction)
            }
            // The attraction's own description is used when it is non-empty; otherwise the
            // fallback follows the same test as the branch above, so an empty URL gives the
            // unavailable text.
            image.contentDescription = imageContentDescription
                .ifEmpty { str(if (imageUrl.isEmpty()) { R.string.content_description_attraction_image_unavailable } else { R.string.content_description_attraction_image }) }
        }

        // Hide distance if no user location available
        distance.isVisible = userLocation?.let {
            // The let block sets the text and yields true; a null location yields false through
            // the elvis, so no old distance shows.
            distance.text = attraction.location.distanceTo(userLocation).asDistanceString()
            true
        } ?: false

        // A new listener each bind replaces the previous attraction's, holding the user location
        // known at bind time.
        itemView.setOnClickListener(AttractionBindOnClick(attraction, userLocation))
    }
}
