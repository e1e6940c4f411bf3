/*
 * Holds a journey's stop visits in order, empty when none are embedded.
 */
package com.fensanix.api.features.network.linejourney

import com.fensanix.api.features.network.stops.StopVisit

data class JourneyEmbeds(
    val visits: List<StopVisit> = emptyList()
)
