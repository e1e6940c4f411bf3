package com.fensanix.features.explore.ui.banners

import android.view.ViewGroup
import com.fensanix.features.explore.ui.activity.ExploreActivity

/**
 * A strip shown over the explore map. Banners are laid out by [order], then as listed.
 */
abstract class MapBanner {

    var order = 0

    /** Puts the banner's view in the container and starts what it follows. */
    abstract fun bind(activity: ExploreActivity, container: ViewGroup)

    /** The camera settled at this zoom. */
    open fun onCameraIdle(zoom: Float) {}
}
