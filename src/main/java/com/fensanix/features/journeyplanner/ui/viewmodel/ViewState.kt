package com.fensanix.features.journeyplanner.ui.viewmodel

import com.fensanix.api.ApiResponse
import com.fensanix.api.features.common.Link
import com.fensanix.api.features.network.journeyplanner.Plan
import com.fensanix.api.features.network.journeyplanner.SavedJourney
import com.fensanix.features.journeyplanner.api.PlanStep
import com.google.android.gms.maps.model.LatLng

/**
 * The journey planner's state: the search being set up, the page of plans it found (with the links
 * of that page and of the pages before and after it), the journey that search can be saved as and
 * the plan being viewed.
 */
data class ViewState(
    val searchCriteria: SearchCriteria = SearchCriteria(),
    val allResults: List<Plan> = emptyList(),
    val originalPath: Link? = null,
    val laterPath: Link? = null,
    val earlierPath: Link? = null,
    val journeyLink: SavedJourney? = null,
    val viewPlan: Plan? = null
)

/**
 * One end of a journey: its point and the name shown for it.
 */
data class JourneyPoint(val location: LatLng, val label: String)

enum class JourneyPart { Origin, Destination }

/**
 * What the screens do once: show progress, tell of a failed call, show a step of the plan.
 */
sealed class ViewAction {
    object Searching : ViewAction()
    data class ApiError(val error: ApiResponse.Error) : ViewAction()
    data class ViewStep(val step: PlanStep, val index: Int) : ViewAction()
}

/**
 * The screen the planner moves to.
 */
sealed class ViewIntent {
    object Search : ViewIntent()
    object ViewPlan : ViewIntent()
    data class Results(val results: List<Plan>) : ViewIntent()
}
