package com.fensanix.features.journeyplanner.ui.view.presenter

import androidx.core.view.isVisible
import com.fensanix.features.journeyplanner.api.asSteps
import com.fensanix.features.journeyplanner.ui.adapter.ViewPlanAdapter
import com.fensanix.features.journeyplanner.ui.viewmodel.ViewState
import com.fensanix.moose.databinding.FragmentJourneyPlanListBinding

/**
 * Shows the steps of the plan being viewed; the fares row stays hidden until the fares are set.
 */
class ViewPlanStatePresenter : Function3<FragmentJourneyPlanListBinding, ViewState, ViewPlanAdapter, Unit> {
    override fun invoke(binding: FragmentJourneyPlanListBinding, state: ViewState, adapter: ViewPlanAdapter) {
        val plan = state.viewPlan ?: return
        binding.faresContainer.isVisible = false
        adapter.setSteps(plan.asSteps())
    }
}
