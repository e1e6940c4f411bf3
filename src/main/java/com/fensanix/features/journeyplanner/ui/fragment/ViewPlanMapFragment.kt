/*
 * Shows the plan being viewed on a map and keeps it in step with the journey planner view model.
 * bindUi opens the map and attaches the injected overlay. bindVm then feeds that overlay from two
 * flows: the state gives the plan's steps, and the actions give a step to move to. Both flows are
 * collected only while the view is at least started, and they stop with the view.
 */
package com.fensanix.features.journeyplanner.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.features.journeyplanner.api.asSteps
import com.fensanix.features.journeyplanner.di.journeyPlannerComponent
import com.fensanix.features.journeyplanner.ui.view.overlays.JourneyPlanMapOverlay
import com.fensanix.features.journeyplanner.ui.viewmodel.JourneyPlannerViewModel
import com.fensanix.features.journeyplanner.ui.viewmodel.ViewAction
import com.fensanix.framework.di.StateViewModelFactory
import com.fensanix.framework.ui.BaseFragment
import com.fensanix.mapping.api.preference.MappingPreferences
import com.fensanix.mapping.ui.util.clamp
import com.fensanix.mapping.view.MapHolderView
import com.fensanix.moose.R
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The plan being viewed on a map: a marker where each step starts, and the map moves to a step
 * tapped in the list.
 */
class ViewPlanMapFragment : BaseFragment() {

    @Inject
    internal lateinit var overlay: JourneyPlanMapOverlay

    @Inject
    internal lateinit var mappingPreferences: MappingPreferences

    @Inject
    internal lateinit var viewModelFactory: JourneyPlannerViewModel.Factory

    /**
     * The view model is created lazily on first read through the injected factory, so it must not
     * be read before injection. Being activity-scoped, the same instance is seen by other
     * fragments of the activity.
     */
    private val viewModel: JourneyPlannerViewModel by activityViewModels {
        StateViewModelFactory(viewModelFactory, this, arguments)
    }

    override val injector: (Context) -> Unit = {
        it.journeyPlannerComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_journey_plan_map, container, false)

    override fun bindUi() {
        // When initMap yields null, setOverlays is skipped and nothing is attached.
        requireView().findViewById<MapHolderView>(R.id.map)
            .initMap(this, mappingPreferences.center.clamp())
            ?.setOverlays(listOf(overlay))
    }

    override fun bindVm() {
        viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { state ->
            overlay.steps = state.viewPlan?.asSteps() ?: emptyList()
            overlay.steps.firstOrNull()?.let { overlay.focus(it) }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.action.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            // Only ViewStep moves the map, and its index is not needed here. Other actions are
            // ignored.
            if (it is ViewAction.ViewStep) overlay.focus(it.step)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
