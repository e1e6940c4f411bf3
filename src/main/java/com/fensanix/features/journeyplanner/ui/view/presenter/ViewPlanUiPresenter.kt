/*
 * Wires the binding's plan RecyclerView to the given step adapter, using a vertical
 * LinearLayoutManager made from the binding's context. Invoking it again replaces both.
 */
package com.fensanix.features.journeyplanner.ui.view.presenter

import androidx.recyclerview.widget.LinearLayoutManager
import com.fensanix.features.journeyplanner.ui.adapter.ViewPlanAdapter
import com.fensanix.framework.util.context
import com.fensanix.moose.databinding.FragmentJourneyPlanListBinding

/**
 * Sets up the list of a plan's steps.
 */
class ViewPlanUiPresenter : Function2<FragmentJourneyPlanListBinding, ViewPlanAdapter, Unit> {
    override fun invoke(binding: FragmentJourneyPlanListBinding, adapter: ViewPlanAdapter) {
        binding.plan.layoutManager = LinearLayoutManager(binding.context)
        binding.plan.adapter = adapter
    }
}
