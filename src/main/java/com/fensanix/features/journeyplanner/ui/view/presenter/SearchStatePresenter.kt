/*
 * Draws the journey search form from a view state. It shows walking options only in preview, fills
 * the from and to fields, and enables the find button. It also writes a direction-and-time summary
 * and pushes the criteria into the overlay. Visibilities are reset before the conditional ones are
 * shown, so each call depends on the given state alone.
 */
package com.fensanix.features.journeyplanner.ui.view.presenter

import android.view.View
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.config.di.Config
import com.fensanix.features.journeyplanner.ui.view.overlays.SearchCriteriaOverlay
import com.fensanix.features.journeyplanner.ui.viewmodel.ViewState
import com.fensanix.framework.util.asAbsoluteDisplay
import com.fensanix.locales.str
import com.fensanix.moose.R
import com.fensanix.moose.databinding.FragmentJourneyPlannerBinding
import com.fensanix.moose.ui.dialog.DateTimeDirectionSelectDialog
import javax.inject.Inject

class SearchStatePresenter @Inject constructor(
    @Config private val features: Map<ConfigFeatureKey, Boolean>,
    @Config private val inPreview: Boolean,
) : Function3<FragmentJourneyPlannerBinding,
        @JvmSuppressWildcards ViewState, SearchCriteriaOverlay, Unit> {

    override fun invoke(
        binding: FragmentJourneyPlannerBinding,
        state: ViewState,
        overlay: SearchCriteriaOverlay
    ) {
        // Reads the injected preview flag, so walking options are hidden whenever it is false.
        binding.walkingOptions.visibility = if (inPreview) View.VISIBLE else View.GONE

        val criteria = state.searchCriteria

        // Resets to the default layout first; otherwise a button layout shown for an earlier state
        // that had a result would stay visible.
        binding.progressBar.visibility = View.GONE
        binding.buttonLayout.visibility = View.GONE
        binding.findJourney.visibility = View.VISIBLE

        overlay.criteria = criteria

        // A non-null result in the criteria is the only thing that shows the button layout.
        if (criteria.result != null) {
            binding.buttonLayout.visibility = View.VISIBLE
        }

        // A missing origin or destination passes a null label, so the field is left showing no
        // text.
        binding.fromEditText.setText(criteria.origin?.label)
        binding.toEditText.setText(criteria.destination?.label)

        // Search can start only when both ends are chosen; the result point plays no part in this.
        binding.findJourney.isEnabled =
            criteria.origin != null && criteria.destination != null

        val modifier: String
        val time: String

        // Uses the same rule as the results header: a null or past date reads as now rather than
        // as its clock value.
        if (criteria.settings.dateTime?.isBeforeNow == false) {
            modifier = when (criteria.settings.direction) {
                DateTimeDirectionSelectDialog.DirectionChoice.ArriveBy -> str(R.string.journey_planner_arrive_by)
                DateTimeDirectionSelectDialog.DirectionChoice.DepartAt -> str(R.string.journey_planner_depart_at)
            }

            time = criteria.settings.dateTime.asAbsoluteDisplay()

        } else {
            modifier = when (criteria.settings.direction) {
                DateTimeDirectionSelectDialog.DirectionChoice.ArriveBy -> str(R.string.journey_planner_arrive)
                DateTimeDirectionSelectDialog.DirectionChoice.DepartAt -> str(R.string.jp_departing)
            }

            time = str(R.string.common_now)
        }

        binding.dateSettingsText.setText("$modifier $time")

    }
}
