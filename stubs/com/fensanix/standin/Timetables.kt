// Stand-in for the operator's timetables (part of the server stand-in, see StandInServer.kt): a
// line's timetable computed from timetables.json (per line and direction: its stops with the
// minutes from the first, and the departure times from the first stop), lines.json and stops.json.
package com.fensanix.standin

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

/**
 * GET /network/operators/{operator}/lines/{id}/timetables[?direction=]: the line's timetable in
 * that direction (its first without one) for today: a waypoint per stop, a journey per departure,
 * and the line's directions in its links.
 */
fun timetable(request: Request): Reply {
    val lineHref = request.path.removeSuffix("/timetables")
    val directions = records("timetables.json").filter { it["line"] == lineHref }
    val table = directions.find { it["direction"] == request.param("direction") } ?: directions.firstOrNull()
        ?: return notFound("No timetable at ${request.path}")
    val line = records("lines.json").find { ((it["_links"] as? Map<*, *>)?.get("self") as? Map<*, *>)?.get("href") == lineHref }
    val stops = records("stops.json")
    @Suppress("UNCHECKED_CAST")
    val calls = table["stops"] as List<Map<String, Any?>>
    val waypoint = { index: Int -> "${request.path}/waypoints/$index" }
    val today = LocalDate.now()

    val waypoints = calls.mapIndexed { index, call ->
        mapOf("_links" to mapOf("self" to mapOf("href" to waypoint(index)), "stop" to stops.find { it["atcoCode"] == call["stop"] }))
    }
    val journeys = (table["departures"] as List<*>).map { departure ->
        val start = today.atTime(LocalTime.parse(departure as String)).atZone(ZoneId.systemDefault())
        val visits = calls.mapIndexed { index, call ->
            val time = start.plusMinutes((call["minutes"] as Number).toLong()).toOffsetDateTime().toString()
            listOfNotNull(
                "_links" to mapOf("self" to mapOf("href" to waypoint(index))),
                ("arrival" to time).takeIf { index > 0 },
                ("departure" to time).takeIf { index < calls.size - 1 },
            ).toMap()
        }
        mapOf("_embedded" to mapOf("visits" to visits), "_links" to mapOf("line" to line))
    }
    return Reply(200, mapOf(
        "_embedded" to mapOf(
            "lines" to listOfNotNull(line),
            "direction" to mapOf("id" to table["direction"], "destination" to table["destination"]),
            "waypoints" to waypoints,
            "journeys" to journeys,
        ),
        "_links" to mapOf(
            "self" to mapOf("href" to "${request.path}?direction=${table["direction"]}"),
            "directions" to directions.map { mapOf("id" to it["direction"], "destination" to it["destination"],
                "_links" to mapOf("self" to mapOf("href" to "${request.path}?direction=${it["direction"]}"))) },
        ),
    ))
}
