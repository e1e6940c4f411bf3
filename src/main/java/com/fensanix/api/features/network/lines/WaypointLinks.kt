/*
 * Holds a waypoint's self link and its stop, which is null when none is linked.
 */
package com.fensanix.api.features.network.lines

import com.fensanix.api.features.common.Link
import com.fensanix.api.features.network.stops.Stop

data class WaypointLinks(
    val self: Link = Link(""),
    val stop: Stop? = null
)
