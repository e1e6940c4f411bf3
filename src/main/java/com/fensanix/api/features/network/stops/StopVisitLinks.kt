package com.fensanix.api.features.network.stops

import com.fensanix.api.features.common.Link
import com.fensanix.api.features.network.lines.Line

data class StopVisitLinks(
    var line: Line? = null,
    var journey: Link? = null,
    val self: Link = Link("")
) {
    /**
     * In a timetable journey, the waypoint this visit is at: its self link.
     */
    val waypoint: Link?
        get() = self.takeIf { it.href.isNotEmpty() }
}
