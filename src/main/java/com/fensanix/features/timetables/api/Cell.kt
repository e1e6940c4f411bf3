package com.fensanix.features.timetables.api

import com.fensanix.api.features.common.Colours
import com.fensanix.api.features.network.stops.Stop
import com.fensanix.api.features.network.stops.StopRestriction

/**
 * One cell of the timetable table: the corner, a journey's column header, a waypoint's row header
 * or a time.
 */
sealed class Cell {
    object Corner : Cell()

    data class ColumnHeader(val title: String, val colours: Colours) : Cell()

    data class RowHeader(val stop: Stop, val favourite: Boolean, val principle: Boolean) : Cell()

    data class TimeCell(
        val time: String,
        val restriction: StopRestriction? = null,
        val principle: Boolean = false
    ) : Cell()
}
