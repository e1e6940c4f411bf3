// Stand-in for the operator's place search (part of the server stand-in, see StandInServer.kt): the
// stops of stops.json and the named places of places.json whose name contains the query, each with
// its distance from the point the request is near, computed from the data files.
package com.fensanix.standin

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

@Suppress("UNCHECKED_CAST")
private fun lngLat(record: Map<String, Any?>) = ((record["location"] as Map<String, Any?>)["coordinates"] as List<Number>).map { it.toDouble() }

/** Metres between two [lng, lat] points along the earth's surface. */
private fun distance(a: List<Double>, b: List<Double>): Double {
    val r = Math.toRadians(1.0)
    val h = sin((b[1] - a[1]) * r / 2).pow(2) + cos(a[1] * r) * cos(b[1] * r) * sin((b[0] - a[0]) * r / 2).pow(2)
    return 2 * 6_371_000 * asin(sqrt(h))
}

/**
 * GET /search/places?q=[&near=lat,lng]: the stops (each linking its stop) and named places whose
 * name contains the query, ignoring case, nearest first when the request is near a point; no
 * query, none.
 */
fun searchPlaces(request: Request): Reply {
    val query = request.param("q").orEmpty().trim()
    val near = request.param("near")?.split(",")?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }?.reversed()
    val stops = records("stops.json").map {
        mapOf("commonName" to it["commonName"], "localityName" to it["localityName"], "location" to it["location"], "_links" to mapOf("stop" to it))
    }
    val found = if (query.isEmpty()) emptyList() else (stops + records("places.json")).filter {
        (it["commonName"] as? String).orEmpty().contains(query, ignoreCase = true)
    }
    val places = near?.let { point -> found.map { it to distance(point, lngLat(it)) }.sortedBy { it.second }.map { (place, metres) ->
        place + ("distance" to metres.roundToLong().toString())
    } } ?: found
    return Reply(200, hal("place", places, request.path))
}
