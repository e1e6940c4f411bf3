package com.fensanix.api.features.network.stops

import com.squareup.moshi.Json
import org.joda.time.DateTime

/**
 * A line calling at a stop. On a departure board: the text to show, the scheduled departure and,
 * with real-time data, the expected one. In a timetable journey: the scheduled arrival and
 * departure, and its waypoint as the self link.
 */
data class StopVisit(
    var displayTime: String = "",
    val departure: DateTime? = null,
    var expectedDepartureTime: DateTime? = null,
    var realTime: Boolean = false,
    var destinationName: String = "",
    val cancelled: Boolean = false,
    @Json(name = "_links") var links: StopVisitLinks = StopVisitLinks(),
    val arrival: DateTime? = null,
    @Json(name = "restriction") var _restriction: StopRestriction? = null
) {
    val aimedDepartureTime: DateTime?
        get() = departure

    val aimedArrivalTime: DateTime?
        get() = arrival

    val restriction: StopRestriction?
        get() = _restriction
}
