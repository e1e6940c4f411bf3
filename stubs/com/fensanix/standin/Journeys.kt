// Stand-in for the operator's journey planner (part of the server stand-in, see StandInServer.kt):
// plans between the request's two points over the stops of stops.json and the lines of lines.json,
// whose calling stops, timetables (a bus every so many minutes) and fares journeys.json gives. A plan
// walks to the stop nearest the origin, rides a line that calls there and at the stop nearest the
// destination, and walks on; a page holds three plans and links the pages before and after it.
package com.fensanix.standin

import java.net.URLEncoder
import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.asin
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

private const val PAGE = 3
private const val RIDE_SPEED = 6.0 // metres a second
private const val PACE = 0.75 // metres a step

private class Place(val lat: Double, val lng: Double) {
    val position get() = listOf(lng, lat)
}

private fun place(text: String?): Place? =
    text?.split(",")?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }?.let { Place(it[0], it[1]) }

@Suppress("UNCHECKED_CAST")
private fun Map<String, Any?>.stopPlace(): Place =
    ((this["location"] as Map<String, Any?>)["coordinates"] as List<Number>).let { Place(it[1].toDouble(), it[0].toDouble()) }

/** Metres between two points along the earth's surface. */
private fun metres(a: Place, b: Place): Double {
    val r = Math.toRadians(1.0)
    val h = sin((b.lat - a.lat) * r / 2).pow(2) + cos(a.lat * r) * cos(b.lat * r) * sin((b.lng - a.lng) * r / 2).pow(2)
    return 2 * 6_371_000 * asin(sqrt(h))
}

private fun seconds(metres: Double, speed: Double) = Duration.ofSeconds(ceil(metres / speed).toLong())

/** A line's timetable at its stops: a bus every [every] minutes, [offset] minutes past the hour. */
private class Timetable(val line: Map<String, Any?>, val every: Long, val offset: Long) {
    fun departuresFrom(time: Instant, count: Int): List<Instant> {
        val first = ceil((minutes(time) - offset) / every.toDouble()).toLong()
        return (0 until count).map { at(first + it) }
    }

    fun departuresBefore(time: Instant, count: Int): List<Instant> {
        val last = ceil((minutes(time) - offset) / every.toDouble()).toLong() - 1
        return (0 until count).map { at(last - it) }
    }

    private fun minutes(time: Instant) = time.epochSecond / 60.0
    private fun at(index: Long) = Instant.ofEpochSecond((index * every + offset) * 60)
}

/**
 * GET /network/plans?from=lat,lng&to=lat,lng, with departureTime or arrivalTime (else now),
 * walkingSpeed (slow, medium, fast) and showFares=fares: a page of plans; 404 when no line joins
 * the stops nearest the two points.
 */
@Suppress("UNCHECKED_CAST")
fun plans(request: Request): Reply {
    val from = place(request.param("from"))
    val to = place(request.param("to"))
    if (from == null || to == null) return Reply(400, mapOf("message" to "from and to must be given as lat,lng"))
    val walkingSpeed = when (request.param("walkingSpeed")) { "slow" -> 1.0; "fast" -> 1.6; else -> 1.3 }

    val stops = records("stops.json")
    val board = stops.minBy { metres(from, it.stopPlace()) }
    val alight = stops.minBy { metres(to, it.stopPlace()) }
    val journeys = data("journeys.json") as Map<String, Any?>
    val lines = records("lines.json").associateBy { it["id"] }
    val timetables = (journeys["lines"] as Map<String, Map<String, Any?>>).mapNotNull { (id, line) ->
        val calls = line["stops"] as List<*>
        lines[id]?.takeIf { board !== alight && board["atcoCode"] in calls && alight["atcoCode"] in calls }
            ?.let { Timetable(it, (line["everyMinutes"] as Number).toLong(), (line["offsetMinutes"] as Number).toLong()) }
    }
    if (timetables.isEmpty()) return notFound("No route from ${request.param("from")} to ${request.param("to")}")

    val walkIn = seconds(metres(from, board.stopPlace()), walkingSpeed)
    val ride = seconds(metres(board.stopPlace(), alight.stopPlace()), RIDE_SPEED).plusMinutes(1)
    val walkOut = seconds(metres(alight.stopPlace(), to), walkingSpeed)

    fun after(time: Instant) = timetables.flatMap { t -> t.departuresFrom(time, PAGE).map { t to it } }.sortedBy { it.second }.take(PAGE)
    fun before(time: Instant) = timetables.flatMap { t -> t.departuresBefore(time, PAGE).map { t to it } }.sortedBy { it.second }.takeLast(PAGE)

    val arriveBy = request.param("arrivalTime")?.let { OffsetDateTime.parse(it).toInstant() }
    val leaveAt = request.param("departureTime")?.let { OffsetDateTime.parse(it).toInstant() } ?: Instant.now()
    val rides = if (arriveBy != null) before(arriveBy - walkOut - ride + Duration.ofSeconds(1)) else after(leaveAt + walkIn)

    val fares = if (request.param("showFares") == "fares") fares(journeys["fares"] as List<Map<String, Any?>>) else emptyList()
    val plans = rides.map { (timetable, departs) ->
        val rideLeg = leg(timetable.line["type"].toString().lowercase(), departs, departs + ride, board.stopPlace(), alight.stopPlace(),
            mapOf("line" to timetable.line, "stops" to listOf(board, alight)))
        mapOf(
            "price" to fares.minOfOrNull { it.second }?.let { "From <b>${money(it)}</b>" },
            "_embedded" to mapOf(
                "legs" to listOf(
                    leg("walk", departs - walkIn, departs, from, board.stopPlace()),
                    rideLeg,
                    leg("walk", departs + ride, departs + ride + walkOut, alight.stopPlace(), to)
                ),
                "fares" to fares.map { (fare, _) -> fare(rideLeg) }
            )
        )
    }

    val query = request.query.filterKeys { it != "departureTime" && it != "arrivalTime" }
    fun page(departure: Instant) = "/network/plans?" + (query.flatMap { (k, v) -> v.map { k to it } } + ("departureTime" to departure.toString()))
        .joinToString("&") { (k, v) -> "$k=${URLEncoder.encode(v, "UTF-8")}" }
    val links = mutableMapOf<String, Any?>("self" to mapOf("href" to request.path + "?" + request.query.flatMap { (k, v) -> v.map { "$k=${URLEncoder.encode(it, "UTF-8")}" } }.joinToString("&")))
    rides.lastOrNull()?.let { links["later"] = mapOf("href" to page(it.second - walkIn + Duration.ofMinutes(1))) }
    rides.firstOrNull()?.let { first -> before(first.second).firstOrNull()?.let { links["earlier"] = mapOf("href" to page(it.second - walkIn)) } }
    return Reply(200, mapOf("_embedded" to mapOf("plans" to plans), "_links" to links))
}

private fun leg(mode: String, departs: Instant, arrives: Instant, from: Place, to: Place, links: Map<String, Any?>? = null): Map<String, Any?> {
    val distance = floor(metres(from, to))
    return listOfNotNull(
        "mode" to mode,
        "departureDateTime" to departs.truncatedTo(ChronoUnit.SECONDS).toString(),
        "arrivalDateTime" to arrives.truncatedTo(ChronoUnit.SECONDS).toString(),
        "distance" to distance,
        "duration" to Duration.between(departs, arrives).seconds,
        "paces" to (distance / PACE).toLong(),
        "path" to mapOf("type" to "LineString", "coordinates" to listOf(from.position, to.position)),
        links?.let { "_links" to it }
    ).toMap()
}

private fun money(pence: Int) = "£%d.%02d".format(pence / 100, pence % 100)

/**
 * The fares of journeys.json, each a builder of its JSON for a ride and its amount: the price of the
 * topup it names in topups.json, or its own amount.
 */
@Suppress("UNCHECKED_CAST")
private fun fares(fares: List<Map<String, Any?>>): List<Pair<(Map<String, Any?>) -> Map<String, Any?>, Int>> {
    val topups = records("topups.json").associateBy { it["id"] }
    return fares.mapNotNull { fare ->
        val topup = fare["topup"]?.let { topups[it] }
        val amount = ((topup?.get("price") ?: fare["amount"]) as? Number)?.toInt() ?: return@mapNotNull null
        val build = { ride: Map<String, Any?> ->
            mapOf<String, Any?>("title" to fare["title"], "_embedded" to mapOf<String, Any?>(
                "passengerClass" to fare["passengerClass"],
                "fulfilment" to listOf(mapOf<String, Any?>(
                    "amount" to amount,
                    "description" to (topup?.get("name") ?: fare["title"]),
                    "media" to fare["media"],
                    "_embedded" to mapOf<String, Any?>("legs" to listOf(ride)),
                    "_links" to (topup?.let { mapOf<String, Any?>("topup" to mapOf<String, Any?>("id" to it["id"], "href" to "/ticketing/topups/${it["id"]}")) } ?: emptyMap<String, Any?>())
                ))
            ))
        }
        build to amount
    }
}
