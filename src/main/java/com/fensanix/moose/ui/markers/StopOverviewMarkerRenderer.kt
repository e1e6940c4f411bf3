package com.fensanix.moose.ui.markers

import javax.inject.Inject

/**
 * The renderer of the stops overview's markers.
 */
class StopOverviewMarkerRenderer @Inject constructor()
