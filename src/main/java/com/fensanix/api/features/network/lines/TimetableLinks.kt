/*
 * Holds a timetable's linked lines and directions, plus its self link, which defaults to Link("").
 */
package com.fensanix.api.features.network.lines

import com.fensanix.api.features.common.Link

data class TimetableLinks(
    val lines: ArrayList<Line> = ArrayList(),
    val directions: ArrayList<DirectionObject> = ArrayList(),
    val self: Link = Link("")
)
