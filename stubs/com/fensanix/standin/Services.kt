// Stand-in for the operator's services list and lines list (part of the server stand-in, see
// StandInServer.kt): the lines of lines.json, and a category tree computed from them (one category
// per mode), whose lines carry their network changes (network-changes.json) and the disruptions
// of disruptions.json active at the time of the request.
package com.fensanix.standin

import java.time.Instant

private fun Map<String, Any?>.at(vararg path: String): Any? =
    path.fold(this as Any?) { value, key -> (value as? Map<*, *>)?.get(key) }

/**
 * GET /network/lines: every line.
 */
fun lines(request: Request) = Reply(200, hal("lines", records("lines.json"), request.path))

/**
 * GET /network/categories: the root of the services list, one category per mode of the lines, in
 * the order the lines' weightings give.
 */
fun serviceCategories(request: Request): Reply {
    val modes = records("lines.json").sortedBy { (it["weighting"] as? Number)?.toInt() ?: 0 }.map { it["type"] as String }.distinct()
    return Reply(200, mapOf(
        "id" to "root",
        "title" to "Services",
        "categories" to modes.map { mapOf("id" to it.lowercase(), "title" to it, "links" to mapOf("self" to "/network/categories/${it.lowercase()}")) },
        "links" to mapOf("self" to request.path),
    ))
}

/**
 * GET /network/categories/{mode}: the lines of that mode.
 */
fun serviceCategory(request: Request): Reply {
    val lines = records("lines.json").filter { (it["type"] as String).lowercase() == request.groups[0] }
    if (lines.isEmpty()) return notFound("No category ${request.groups[0]}")
    val now = Instant.now()
    return Reply(200, mapOf(
        "id" to request.groups[0],
        "title" to lines.first()["type"],
        "services" to lines.map { serviceItem(it, now) },
        "links" to mapOf("self" to request.path),
    ))
}

private fun serviceItem(line: Map<String, Any?>, now: Instant): Map<String, Any?> {
    val id = line["id"]
    val changes = records("network-changes.json").filter { change -> (change["line"] as List<*>).any { (it as Map<*, *>)["id"] == id } }
    val disruptions = records("disruptions.json").filter { alert ->
        ((alert.at("_embedded", "line") as? List<*>).orEmpty()).any { (it as Map<*, *>)["id"] == id } && isActive(alert, now)
    }
    return mapOf(
        "id" to id,
        "longName" to line["name"],
        "description" to line["description"],
        "details" to line["via"],
        "operator" to line.at("_embedded", "operator", "name"),
        "colors" to line["colors"],
        "mode" to line["type"],
        "networkChanges" to changes.map { it + ("links" to mapOf("self" to "/network/changes/${it["id"]}")) },
        "disruptions" to disruptions.map { mapOf("id" to it["id"], "header" to it["header"], "description" to it["description"], "activePeriods" to it["activePeriods"]) },
        "links" to listOfNotNull("self" to line.at("_links", "self", "href"), line.at("_links", "timetable", "href")?.let { "timetable" to it }).toMap(),
    )
}

/**
 * Whether the alert's first period has started and not ended.
 */
private fun isActive(alert: Map<String, Any?>, now: Instant): Boolean {
    val period = (alert["activePeriods"] as? List<*>)?.firstOrNull() as? Map<*, *> ?: return false
    val start = (period["start"] as? String)?.let(Instant::parse) ?: return false
    val end = (period["end"] as? String)?.let(Instant::parse)
    return !now.isBefore(start) && (end == null || !now.isAfter(end))
}
