/*
 * Sends the journey planner's button-press analytics. Every public method funnels into pressed,
 * which logs a select_content event on the base tracker with the item name, the current page title
 * and any extra key/value pairs. Tracker holds the FeatureTracker instance that callers reach, and
 * its var can be reassigned.
 */
package com.fensanix.features.journeyplanner.api

import android.content.Context
import androidx.core.os.bundleOf
import com.fensanix.api.features.network.journeyplanner.FareFulfilment
import com.fensanix.api.features.network.journeyplanner.PlanFare
import com.fensanix.api.features.network.journeyplanner.SavedJourney
import com.fensanix.features.journeyplanner.ui.fragment.WalkingOptionsDialogFragment.WalkingSpeedOption
import com.fensanix.features.journeyplanner.ui.viewmodel.SearchCriteria
import com.fensanix.framework.di.baseTracker
import com.fensanix.framework.util.title

/**
 * The journey planner's analytics. Open, so a subclass can replace the events through
 * Tracker.tracker.
 */
open class FeatureTracker {
    /**
     * context is nullable, so the fare events, which have no Context, log a null current_page.
     * Extras are spread after the fixed keys, so an extra that reuses a key overwrites the fixed
     * value in the Bundle.
     */
    private fun pressed(context: Context?, item: String, vararg extra: Pair<String, Any?>) =
        baseTracker().logEvent(
            "select_content",
            bundleOf("content_type" to "Button press", "item_id" to item, "current_page" to context?.title, *extra)
        )

    open fun openedWalkingOptions(context: Context, minimise: Boolean, speed: WalkingSpeedOption) =
        pressed(context, "Walking options", "minimise_walking" to minimise, "walking_speed" to speed.name)

    open fun walkingOptionsChanged(context: Context, minimise: Boolean, speed: WalkingSpeedOption) =
        pressed(context, "Walking options changed", "minimise_walking" to minimise, "walking_speed" to speed.name)

    /**
     * The origin or destination label is logged as null when the criteria lack that place.
     */
    open fun searchJourneys(context: Context, criteria: SearchCriteria, time: String) =
        pressed(context, "Find journey", "origin" to criteria.origin?.label, "destination" to criteria.destination?.label, "time" to time)

    open fun tappedLaterJourney(context: Context) = pressed(context, "Later journeys")

    open fun tappedEarlierJourney(context: Context) = pressed(context, "Earlier journeys")

    open fun favouritedJourney(context: Context, from: String, to: String) =
        pressed(context, "Favourite journey", "origin" to from, "destination" to to)

    open fun removedFavouritedJourney(context: Context, from: String, to: String) =
        pressed(context, "Remove favourite journey", "origin" to from, "destination" to to)

    /**
     * Logs only how many fares were shown, not their details.
     */
    open fun viewJourneyFares(fares: List<PlanFare>) =
        pressed(null, "Journey fares", "fares" to fares.size)

    open fun selectedJourneyFare(fare: PlanFare, fulfilment: FareFulfilment) =
        pressed(null, "Journey fare", "fare" to fare.title, "fulfilment" to fulfilment.description)

    open fun tappedFavouriteJourneyWidget(context: Context, journey: SavedJourney) =
        pressed(context, "Journey", "origin" to journey.fromName, "destination" to journey.toName)
}

object Tracker {
    /**
     * A subclass assigned here receives the events from then on, for any code that reads
     * Tracker.tracker at the time it logs.
     */
    var tracker = FeatureTracker()
}
