// Stand-in for the operator's network API (part of the server stand-in, see StandInServer.kt): the
// operator the app is built for, from operators.json, and a stop's departures and buses, computed
// from timetables.json (the lines calling there and when), lines.json and vehicles.json.
package com.fensanix.standin

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * GET /network/operators/{id}: the operator with that id.
 */
fun operator(request: Request) = records("operators.json").find { it["id"] == request.groups[0] }
    ?.let { Reply(200, it) } ?: notFound("No operator ${request.groups[0]}")

/** The timetable directions that call at the stop, each with its call there. */
@Suppress("UNCHECKED_CAST")
private fun callsAt(stop: String) = records("timetables.json").mapNotNull { table ->
    val calls = table["stops"] as List<Map<String, Any?>>
    calls.indexOfFirst { it["stop"] == stop }.takeIf { it >= 0 }?.let { Triple(table, it, calls.size) }
}

/**
 * GET /network/stops/{id}/visits: the stop's next departures, today's and then tomorrow's, from
 * now on: each line's journeys reach it the given minutes after their first stop; the last stop of
 * a direction is set-down only.
 */
fun stopVisits(request: Request): Reply {
    val now = ZonedDateTime.now(ZoneId.systemDefault())
    val lines = records("lines.json")
    val visits = callsAt(request.groups[0]).flatMap { (table, index, size) ->
        @Suppress("UNCHECKED_CAST")
        val minutes = ((table["stops"] as List<Map<String, Any?>>)[index]["minutes"] as Number).toLong()
        val line = lines.find { (it["_links"] as Map<*, *>?)?.let { l -> (l["self"] as Map<*, *>)["href"] } == table["line"] }
        listOf(LocalDate.now(), LocalDate.now().plusDays(1)).flatMap { day ->
            (table["departures"] as List<*>).map { day.atTime(LocalTime.parse(it as String)).atZone(now.zone).plusMinutes(minutes) }
        }.filter { !it.isBefore(now) }.map { time ->
            val inMinutes = ChronoUnit.MINUTES.between(now, time)
            listOfNotNull(
                "displayTime" to if (inMinutes < 60) "$inMinutes mins" else time.format(DateTimeFormatter.ofPattern("HH:mm")),
                (if (index == size - 1) "arrival" else "departure") to time.toOffsetDateTime().toString(),
                "realTime" to false,
                "destinationName" to table["destination"],
                ("restriction" to "setDownOnly").takeIf { index == size - 1 },
                "_links" to mapOf("line" to line),
            ).toMap() to time
        }
    }.sortedBy { it.second }.take(10).map { it.first }
    return Reply(200, hal("visits", visits, request.path))
}

/**
 * GET /network/stops/{id}/vehicles[?bounds[]=..]: the live vehicles of the lines calling at the stop.
 */
fun stopVehicles(request: Request): Reply {
    val lines = callsAt(request.groups[0]).map { (it.first["line"] as String).substringAfterLast("/") }.distinct()
    if (lines.isEmpty()) return Reply(200, mapOf("type" to "FeatureCollection", "features" to emptyList<Any>()))
    return vehicles(Request(request.method, request.path, request.query + ("lines[]" to lines), "", emptyList(), request.baseUrl))
}
