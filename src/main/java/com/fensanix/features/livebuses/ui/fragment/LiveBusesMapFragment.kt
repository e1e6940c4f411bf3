package com.fensanix.features.livebuses.ui.fragment

import android.content.Context
import com.fensanix.features.livebuses.ui.view.overlays.StopBusesMapOverlay
import com.fensanix.features.livebuses.ui.viewmodel.LiveBusesViewModel
import com.fensanix.framework.ui.BaseFragment
import com.fensanix.mapping.api.preference.MappingPreferences
import com.fensanix.moose.di.mooseComponent
import com.fensanix.moose.ui.markers.StopMarkerRenderer
import javax.inject.Inject

/**
 * The live buses around a stop on a map.
 */
class LiveBusesMapFragment : BaseFragment() {

    @Inject lateinit var viewModelFactory: LiveBusesViewModel.Factory
    @Inject lateinit var operatorPrefs: MappingPreferences
    @Inject lateinit var liveBusesMapOverlay: StopBusesMapOverlay
    @Inject lateinit var stopMarkerRenderer: StopMarkerRenderer

    override val injector: (Context) -> Unit = {
        mooseComponent(it).getLiveBusesComponentBuilder().build().inject(this)
    }
}
