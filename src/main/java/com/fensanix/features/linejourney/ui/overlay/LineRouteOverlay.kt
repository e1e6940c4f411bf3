package com.fensanix.features.linejourney.ui.overlay

import com.fensanix.features.explore.ui.overlays.LiveVehiclesMapOverlay
import javax.inject.Inject

/**
 * The line's route and its live vehicles on the line journey's map.
 */
class LineRouteOverlay @Inject constructor() : LiveVehiclesMapOverlay()
