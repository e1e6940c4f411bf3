// Stand-in for the operator's content API (part of the server stand-in, see StandInServer.kt):
// the rewards of rewards.json, the attractions of attractions.json, the events of events.json that
// have not ended by the day of the request, each with the attraction its location links to, and
// the terms of terms.json.
package com.fensanix.standin

import java.time.LocalDate

private fun Map<String, Any?>.first(field: String): Any? = ((this[field] as? List<*>)?.firstOrNull() as? Map<*, *>)?.get("value")

/**
 * GET /content/rewards: every reward.
 */
fun contentRewards(request: Request) = Reply(200, records("rewards.json"))

/**
 * GET /content/attractions: every attraction.
 */
fun contentAttractions(request: Request) = Reply(200, records("attractions.json"))

/**
 * GET /content/events: the events that end (or, with no end, start) today or later, soonest
 * first, each embedding the attraction of its first field_location_attraction link.
 */
fun contentEvents(request: Request): Reply {
    val today = LocalDate.now()
    val attractions = records("attractions.json").associateBy { it.first("uuid") }
    val events = records("events.json")
        .filter { event -> ((event.first("field_date_to") ?: event.first("field_date_from")) as? String)?.let { !LocalDate.parse(it).isBefore(today) } ?: true }
        .sortedBy { it.first("field_date_from") as? String ?: "" }
        .map { event ->
            val link = ((event["field_location_attraction"] as? List<*>)?.firstOrNull() as? Map<*, *>)?.get("url") as? String
            event + ("attraction" to link?.substringAfterLast("/")?.let { attractions[it] })
        }
    return Reply(200, events)
}

/**
 * GET /terms: the current terms.
 */
fun currentTerms(request: Request) = Reply(200, data("terms.json"))
