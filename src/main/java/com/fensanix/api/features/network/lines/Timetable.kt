package com.fensanix.api.features.network.lines

import com.squareup.moshi.Json

/**
 * A line's timetable for one direction: waypoints are the rows, journeys the columns.
 */
data class Timetable(
    @Json(name = "_links") val links: TimetableLinks = TimetableLinks(),
    @Json(name = "_embedded") val embeds: TimetableEmbeds = TimetableEmbeds()
)
