package com.fensanix.features.explore.ui.banners

import android.view.ViewGroup
import android.widget.FrameLayout
import com.fensanix.features.explore.ui.activity.ExploreActivity

/**
 * The live-buses switch: it starts the favourite lines' vehicles on the map (asking for lines when
 * there are none) or stops them.
 */
class VehicleMapBanner : MapBanner() {

    override fun bind(activity: ExploreActivity, container: ViewGroup) {
        val overlay = activity.liveVehiclesMapOverlay
        val holder = FrameLayout(activity)
        container.addView(holder)
        overlay.linesProvider.provideUi(holder)
        holder.getChildAt(0)?.setOnClickListener {
            if (overlay.isRunning) overlay.disable() else overlay.enable()
        }
    }
}
