/*
 * Wires the binding's results RecyclerView to the given adapter, using a vertical
 * LinearLayoutManager made from the binding's context. Invoking it again replaces both.
 */
package com.fensanix.features.journeyplanner.ui.view.presenter

import androidx.recyclerview.widget.LinearLayoutManager
import com.fensanix.features.journeyplanner.ui.adapter.SearchResultsAdapter
import com.fensanix.framework.util.context
import com.fensanix.moose.databinding.FragmentJoruneyPlanResultsBinding

/**
 * Sets up the results list.
 */
class SearchResultsUiPresenter : Function2<FragmentJoruneyPlanResultsBinding, SearchResultsAdapter, Unit> {
    override fun invoke(binding: FragmentJoruneyPlanResultsBinding, adapter: SearchResultsAdapter) {
        binding.plans.layoutManager = LinearLayoutManager(binding.context)
        binding.plans.adapter = adapter
    }
}
