/*
 * The map of a line journey, holding the injected view-model factory, the stop-visit and route
 * overlays, and the mapping preferences. Its injector builds its own component, so the
 * @FeatureScope objects it receives are not the activity's.
 */
package com.fensanix.features.linejourney.ui.fragment

import android.content.Context
import com.fensanix.features.linejourney.ui.overlay.LineRouteOverlay
import com.fensanix.features.linejourney.ui.overlay.LineVisitsOverlay
import com.fensanix.features.linejourney.ui.viewmodel.LineJourneyViewModel
import com.fensanix.framework.ui.BaseFragment
import com.fensanix.mapping.api.preference.MappingPreferences
import com.fensanix.moose.di.mooseComponent
import javax.inject.Inject

/**
 * The journey on a map: its stops, the line's route and vehicles.
 */
class LineJourneyMapFragment : BaseFragment() {

    @Inject lateinit var viewModelFactory: LineJourneyViewModel.Factory
    @Inject lateinit var visitsOverlay: LineVisitsOverlay
    @Inject lateinit var journeyOverlay: LineRouteOverlay
    @Inject lateinit var operatorPrefs: MappingPreferences

    override val injector: (Context) -> Unit = {
        mooseComponent(it).getLineJourneyComponentBuilder().build().inject(this)
    }
}
