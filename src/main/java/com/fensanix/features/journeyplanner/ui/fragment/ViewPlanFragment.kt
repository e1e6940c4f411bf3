/*
 * Hosts the plan screen as two child fragments, a map over a list of steps, in the two containers
 * of its layout. Injection fills only the view-model factory, and bindUi adds the children once.
 */
package com.fensanix.features.journeyplanner.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fensanix.features.journeyplanner.di.journeyPlannerComponent
import com.fensanix.features.journeyplanner.ui.viewmodel.JourneyPlannerViewModel
import com.fensanix.framework.ui.BaseFragment
import com.fensanix.moose.R
import javax.inject.Inject

/**
 * The plan being viewed: its map above its list of steps.
 */
class ViewPlanFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: JourneyPlannerViewModel.Factory

    override val injector: (Context) -> Unit = {
        it.journeyPlannerComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_journey_plan, container, false)

    override fun bindUi() {
        // After recreation the child fragment manager has already restored both children, so
        // adding them only when it is empty avoids a second map and a second list.
        if (childFragmentManager.fragments.isEmpty()) {
            childFragmentManager.beginTransaction()
                .replace(R.id.plan_map_container, ViewPlanMapFragment())
                .replace(R.id.plan_list_container, ViewPlanListFragment())
                .commit()
        }
    }
}
