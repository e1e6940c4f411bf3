package com.fensanix.features.timetables.api

import com.fensanix.api.features.common.Colours

/**
 * The table the timetable screen shows: rows of cells, row 0 the column headers, in the service's
 * colours.
 */
data class TimetableAdapterSet(
    val colours: Colours,
    val rows: List<List<Cell>>
)
