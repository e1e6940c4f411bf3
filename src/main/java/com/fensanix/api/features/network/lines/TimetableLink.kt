package com.fensanix.api.features.network.lines

/**
 * A line's timetables and the direction shown first (e.g. "outbound").
 */
data class TimetableLink(
    val href: String = "",
    val direction: String = ""
)
