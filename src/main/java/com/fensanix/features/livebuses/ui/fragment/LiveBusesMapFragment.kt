/*
 * Shows a stop and its buses on a child map. The view model loads the stop from the fragment's
 * arguments, and each loaded stop is passed, with the view model's vehicles href, to the injected
 * StopBusesMapOverlay. The collector uses mapFragment, so bindVm relies on bindUi having assigned
 * it.
 */
package com.fensanix.features.livebuses.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.features.livebuses.ui.view.overlays.StopBusesMapOverlay
import com.fensanix.features.livebuses.ui.viewmodel.LiveBusesViewModel
import com.fensanix.framework.di.StateViewModelFactory
import com.fensanix.framework.ui.BaseFragment
import com.fensanix.mapping.api.preference.MappingPreferences
import com.fensanix.mapping.ui.fragment.PassengerMapFragment
import com.fensanix.moose.R
import com.fensanix.moose.di.mooseComponent
import com.fensanix.moose.ui.markers.StopMarkerRenderer
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The live buses around a stop on a map.
 */
class LiveBusesMapFragment : BaseFragment() {

    @Inject lateinit var viewModelFactory: LiveBusesViewModel.Factory
    @Inject lateinit var operatorPrefs: MappingPreferences
    @Inject lateinit var liveBusesMapOverlay: StopBusesMapOverlay
    @Inject lateinit var stopMarkerRenderer: StopMarkerRenderer

    /**
     * Created on first access in bindVm from the injected factory and the arguments, which carry
     * the stop and vehicles href extras.
     */
    private val viewModel: LiveBusesViewModel by viewModels {
        StateViewModelFactory(viewModelFactory, this, arguments)
    }

    lateinit var mapFragment: PassengerMapFragment

    override val injector: (Context) -> Unit = {
        mooseComponent(it).getLiveBusesComponentBuilder().build().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_live_buses_map, container, false)

    override fun bindUi() {
        // The map opens on the operator's area until the stop is known.
        mapFragment = childFragmentManager.findFragmentById(R.id.live_buses_map) as? PassengerMapFragment
            ?: PassengerMapFragment.newInstance(operatorPrefs.center).also {
                childFragmentManager.beginTransaction().replace(R.id.live_buses_map, it).commitNow()
            }
        mapFragment.setOverlays(listOf(liveBusesMapOverlay))
    }

    override fun bindVm() {
        // Null is skipped and collection pauses below STARTED. The state flow replays its current
        // stop, so each return to STARTED shows it again.
        viewModel.stop.filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { stop -> mapFragment.map { liveBusesMapOverlay.showStop(stop, viewModel.vehiclesHref) } }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /** True when the map handled the back press. */
    fun onBackPressed() = mapFragment.onBackPressed()
}
