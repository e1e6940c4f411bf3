package com.fensanix.api.features.network.lines

import com.fensanix.api.features.common.Link

/**
 * Only self is always there; a line may have no timetable, vehicles, shapes or assets.
 */
data class LineLinks(
    val self: Link = Link(""),
    val timetable: TimetableLink? = null,
    val vehicles: Link? = null,
    val shapes: Link? = null,
    val assets: Link? = null
)
