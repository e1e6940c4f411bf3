package com.fensanix.core.feature

import android.content.Context
import android.content.Intent
import com.fensanix.api.features.network.journeyplanner.SavedJourney
import com.fensanix.framework.di.UiModule
import com.google.android.gms.maps.model.LatLng

/**
 * The journey planner as other features and widgets reach it.
 */
abstract class IJourneyPlannerUiModule(context: Context) : UiModule(context) {

    /**
     * The planner with the journey's ends filled in (none without a journey).
     */
    abstract fun createJourneyPlannerIntent(context: Context, journey: SavedJourney? = null, fromWidget: Boolean = false): Intent

    /**
     * The planner searching at once between the two points.
     */
    abstract fun createSearchJourneysIntent(context: Context, origin: LatLng, dest: LatLng): Intent

    /**
     * The planner with the named ends given filled in.
     */
    abstract fun createJourneyPlannerIntent(
        context: Context,
        origin: Pair<String, LatLng>?,
        destination: Pair<String, LatLng>?,
        fromWidget: Boolean
    ): Intent
}
