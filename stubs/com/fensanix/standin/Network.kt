// Stand-in for the operator's network and ticketing API (part of the server stand-in, see
// StandInServer.kt): disruptions, lines and line search, network changes, stops and topups,
// computed from the data files disruptions.json, lines.json, network-changes.json, stops.json and
// topups.json.
package com.fensanix.standin

private fun selfHref(record: Map<String, Any?>) = ((record["_links"] as? Map<*, *>)?.get("self") as? Map<*, *>)?.get("href")

/**
 * GET /network/disruptions: every alert in the data file.
 */
fun disruptions(request: Request) = Reply(200, hal("alerts", records("disruptions.json"), request.path))

/**
 * GET /network/disruptions/{id}: the alert with that id.
 */
fun disruption(request: Request) = records("disruptions.json").find { it["id"] == request.groups[0] }
    ?.let { Reply(200, it) } ?: notFound("No disruption ${request.groups[0]}")

/**
 * GET /search/lines?q=: the lines whose name contains the query, ignoring case; no query, none.
 */
fun searchLines(request: Request): Reply {
    val query = request.param("q").orEmpty().trim()
    val found = if (query.isEmpty()) emptyList() else records("lines.json").filter {
        (it["name"] as? String).orEmpty().contains(query, ignoreCase = true)
    }
    return Reply(200, hal("lines", found, "/search/lines?q=$query"))
}

/**
 * GET /network/operators/{operator}/lines/{id}: the line whose self href is the path.
 */
fun line(request: Request) = records("lines.json").find { selfHref(it) == request.path }
    ?.let { Reply(200, it) } ?: notFound("No line at ${request.path}")

/**
 * GET /network/changes: every network change, each with its own href.
 */
fun networkChanges(request: Request) = Reply(200, records("network-changes.json").map { withChangeLink(it) })

/**
 * GET /network/changes/{id}: the change with that id.
 */
fun networkChange(request: Request) = records("network-changes.json").find { it["id"] == request.groups[0] }
    ?.let { Reply(200, withChangeLink(it)) } ?: notFound("No network change ${request.groups[0]}")

private fun withChangeLink(change: Map<String, Any?>) = change + ("links" to mapOf("self" to "/network/changes/${change["id"]}"))

/**
 * GET /network/stops/{atcoCode}: the stop whose self href is the path.
 */
fun stop(request: Request) = records("stops.json").find { selfHref(it) == request.path }
    ?.let { Reply(200, it) } ?: notFound("No stop at ${request.path}")

/**
 * GET /ticketing/topups/{id}: the topup with that id.
 */
fun topup(request: Request) = records("topups.json").find { it["id"] == request.groups[0] }
    ?.let { Reply(200, it) } ?: notFound("No topup ${request.groups[0]}")
