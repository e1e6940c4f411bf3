/*
 * Holds a timetable's embedded lines, optional direction, waypoints and journeys; each list
 * defaults to empty.
 */
package com.fensanix.api.features.network.lines

import com.fensanix.api.features.network.linejourney.Journey

data class TimetableEmbeds(
    val lines: List<Line> = emptyList(),
    val direction: DirectionObject? = null,
    val waypoints: List<Waypoint> = emptyList(),
    val journeys: List<Journey> = emptyList()
)
