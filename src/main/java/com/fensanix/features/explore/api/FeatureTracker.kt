/*
 * Each public method logs one select_content event through the base tracker. The methods differ
 * only in the item name and one detail pair, and all of them go through buttonPress, which builds
 * the bundle.
 */
package com.fensanix.features.explore.api

import android.content.Context
import androidx.core.os.bundleOf
import com.fensanix.api.features.network.lines.Line
import com.fensanix.api.features.network.stops.Stop
import com.fensanix.framework.di.baseTracker
import com.fensanix.framework.util.title

/**
 * The explore map's analytics events. Open, so a subclass can replace them through Tracker.tracker.
 */
open class FeatureTracker {
    open fun tappedFavouriteLine(context: Context, line: Line) = buttonPress(context, "Favourite line", "line_id" to line.id)

    open fun favouritedStop(context: Context, stop: Stop) = buttonPress(context, "Favourite stop", "stop_id" to stop.atcoCode)

    open fun removedFavouritedStop(context: Context, stop: Stop) = buttonPress(context, "Remove favourite stop", "stop_id" to stop.atcoCode)

    open fun tappedDepartures(context: Context?, stop: Stop) = buttonPress(context, "Departures", "stop_id" to stop.atcoCode)

    open fun tappedGetMeHere(context: Context, name: String) = buttonPress(context, "Get me here", "destination" to name)

    open fun tappedDestinations(context: Context?, stop: Stop) = buttonPress(context, "Destinations", "stop_id" to stop.atcoCode)

    /**
     * current_page comes from the context's title and is null when the context is null. Only
     * tappedDepartures and tappedDestinations accept a null context. The detail pair is added as a
     * fourth bundle entry, so a detail key equal to one of the three fixed keys would overwrite
     * that entry.
     */
    private fun buttonPress(context: Context?, item: String, detail: Pair<String, String>) =
        baseTracker().logEvent(
            "select_content",
            bundleOf(
                "content_type" to "Button press",
                "item_id" to item,
                "current_page" to context?.title,
                detail
            )
        )
}
