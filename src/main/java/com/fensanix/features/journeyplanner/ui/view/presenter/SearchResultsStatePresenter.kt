/*
 * Fills the journey results header and hands the result list to the adapter for one view state. It
 * stops early unless origin, destination, original path and journey link are all present. It then
 * builds a direction-and-time phrase and sets the titles, the accessibility text and the favourite
 * icon. Last, it passes the results and the earlier and later paths to the adapter.
 */
package com.fensanix.features.journeyplanner.ui.view.presenter

import com.fensanix.core.data.repository.FavouritesRepository
import com.fensanix.features.journeyplanner.ui.adapter.SearchResultsAdapter
import com.fensanix.features.journeyplanner.ui.viewmodel.ViewState
import com.fensanix.framework.util.asAbsoluteDisplay
import com.fensanix.framework.util.context
import com.fensanix.framework.util.resolveDrawable
import com.fensanix.locales.str
import com.fensanix.moose.R
import com.fensanix.moose.databinding.FragmentJoruneyPlanResultsBinding
import com.fensanix.moose.ui.dialog.DateTimeDirectionSelectDialog
import org.joda.time.DateTime

class SearchResultsStatePresenter :
    Function4<FragmentJoruneyPlanResultsBinding, ViewState, SearchResultsAdapter, FavouritesRepository,
            Unit> {

    override operator fun invoke(
        binding: FragmentJoruneyPlanResultsBinding,
        state: ViewState,
        adapter: SearchResultsAdapter,
        favouritesRepository: FavouritesRepository
    ) {
        // If any one of these is missing, the screen stays as it was: no text, icon or adapter
        // update happens for this state.
        if (state.searchCriteria.origin == null || state.searchCriteria.destination == null ||
            state.originalPath == null || state.journeyLink == null
        ) {
            return
        }

        val modifier: String
        val time: String

        val date = state.searchCriteria.settings.dateTime

        // Only a set date that is now or later counts as scheduled. A null date makes the
        // comparison null, which is not false, so it takes the else branch. For example, a null
        // dateTime with ArriveBy gives the arrive string plus the now string.
        if (date?.isBeforeNow == false) {
            // The when is used as an expression, so it must cover every DirectionChoice value, and
            // a new value stops compilation until it is handled here.
            modifier = when (state.searchCriteria.settings.direction) {
                DateTimeDirectionSelectDialog.DirectionChoice.ArriveBy -> str(R.string.journey_planner_arrive_by)
                DateTimeDirectionSelectDialog.DirectionChoice.DepartAt -> str(R.string.journey_planner_depart_at)
            }

            time = date.asAbsoluteDisplay()
        } else {
            modifier = when (state.searchCriteria.settings.direction) {
                DateTimeDirectionSelectDialog.DirectionChoice.ArriveBy -> str(R.string.journey_planner_arrive)
                DateTimeDirectionSelectDialog.DirectionChoice.DepartAt -> str(R.string.jp_departing)
            }

            time = str(R.string.common_now)
        }

        // Binds the link to a non-null local for the lines below; the guard above has already
        // returned when it is null.
        val link = state.journeyLink?: return
        binding.planOriginTitle.text = link.fromName
        binding.planDestinationTitle.text = link.toName

        binding.planDetails.text = "$modifier $time"
        // Joins the same modifier and time with a single space, so the spoken description matches
        // the visible details line.
        binding.planDetailsContainer.contentDescription = str(
            R.string.content_description_jp_search_results_for,
            link.fromName,
            link.toName,
            modifier + " " + time
        )

        // Favourite status is looked up by the link's href. The icon and its spoken label are
        // switched together, so they always agree.
        if (favouritesRepository.isFavourite(link.href)) {
            binding.saveJourneyIcon.setImageDrawable(
                resolveDrawable(R.drawable.ic_favourite_on, binding.context)
            )
            binding.saveJourneyIcon.contentDescription =
                str(R.string.access_remove_fav_journey)
        } else {
            binding.saveJourneyIcon.setImageDrawable(
                resolveDrawable(R.drawable.ic_favourite_off, binding.context)
            )
            binding.saveJourneyIcon.contentDescription = str(R.string.access_add_fav_journey)
        }

        // A null date falls back to the current time at the moment of this call, which fits the
        // now wording chosen above.
        adapter.setItems(state.allResults, state.searchCriteria.settings.dateTime ?: DateTime.now(), state.earlierPath, state.laterPath)
    }
}
