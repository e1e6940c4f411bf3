/*
 * Adds a hidden zoom-in hint to the banner container on bind, then shows it after each camera
 * settle whose zoom is below the stops overlay's minimum.
 */
package com.fensanix.features.explore.ui.banners

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.fensanix.features.explore.ui.activity.ExploreActivity
import com.fensanix.features.explore.ui.overlays.StopsMapOverlay
import com.fensanix.moose.R

/**
 * Asks the user to zoom in while the map is too far out to show stops.
 */
class StopsMapBanner : MapBanner() {

    private var text: TextView? = null

    override fun bind(activity: ExploreActivity, container: ViewGroup) {
        text = TextView(activity).apply {
            setText(R.string.stops_zoom_in)
            // 8 dp converted to pixels and truncated, so a density of 1.5 gives 12 px.
            val padding = (8 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            isVisible = false
            container.addView(this)
        }
    }

    override fun onCameraIdle(zoom: Float) {
        // Before bind the text is null and this does nothing; a zoom exactly equal to MIN_ZOOM
        // hides the hint.
        text?.isVisible = zoom < StopsMapOverlay.MIN_ZOOM
    }
}
