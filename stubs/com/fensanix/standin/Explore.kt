// Stand-in for the operator's network API (part of the server stand-in, see StandInServer.kt): the
// explore map's stops in a box, live vehicles, bike share and line shapes, computed from the data
// files stops.json, vehicles.json, bikeshare.json and shapes.json.
package com.fensanix.standin

private fun point(record: Map<String, Any?>): List<Double> =
    @Suppress("UNCHECKED_CAST") ((record["location"] as Map<String, Any?>)["coordinates"] as List<Double>)

/**
 * The box of two "lat,lng" corners, as (south, west, north, east), or null without two.
 */
private fun box(request: Request): List<Double>? {
    val corners = request.query["bounds[]"]?.map { it.split(",").map(String::toDouble) } ?: return null
    if (corners.size != 2) return null
    val (a, b) = corners
    return listOf(minOf(a[0], b[0]), minOf(a[1], b[1]), maxOf(a[0], b[0]), maxOf(a[1], b[1]))
}

private fun inBox(box: List<Double>?, lngLat: List<Double>) =
    box == null || (lngLat[1] in box[0]..box[2] && lngLat[0] in box[1]..box[3])

/**
 * GET /network/stops?bounds[]=lat,lng&bounds[]=lat,lng: the stops inside the box.
 */
fun stopsInBox(request: Request): Reply {
    val box = box(request) ?: return Reply(400, mapOf("message" to "Two bounds[] corners are needed"))
    return Reply(200, hal("stops", records("stops.json").filter { inBox(box, point(it)) }, request.path))
}

private fun feature(vehicle: Map<String, Any?>) = mapOf(
    "type" to "Feature",
    "geometry" to vehicle["location"],
    "properties" to mapOf("line" to vehicle["line"], "vehicle" to vehicle["id"], "operator" to vehicle["operator"],
        "direction" to vehicle["direction"], "bearing" to vehicle["bearing"])
)

/**
 * GET /network/vehicles?lines[]=..&bounds[]=..: the vehicles of those lines (all without any) in the
 * box (anywhere without one), as GeoJSON features.
 */
fun vehicles(request: Request): Reply {
    val lines = request.query["lines[]"].orEmpty()
    val box = box(request)
    val found = records("vehicles.json").filter { (lines.isEmpty() || it["line"] in lines) && inBox(box, point(it)) }
    return Reply(200, mapOf("type" to "FeatureCollection", "features" to found.map(::feature)))
}

/**
 * GET /network/vehicles/{id}: the vehicle with that id.
 */
fun vehicle(request: Request) = records("vehicles.json").find { it["id"] == request.groups[0] }
    ?.let { Reply(200, it - "line") } ?: notFound("No vehicle ${request.groups[0]}")

/**
 * GET /network/bikeshare: the schemes, each linked by name.
 */
fun bikeShareSchemes(request: Request) = Reply(200, mapOf("_links" to mapOf(
    "self" to mapOf("href" to request.path),
    "scheme" to records("bikeshare.json").map { mapOf("href" to "/network/bikeshare/${it["id"]}", "name" to it["name"]) }
)))

/**
 * GET /network/bikeshare/{id}: the scheme's colours, its bikes grouped by type, and its stations.
 */
@Suppress("UNCHECKED_CAST")
fun bikeShareScheme(request: Request): Reply {
    val scheme = records("bikeshare.json").find { it["id"] == request.groups[0] } ?: return notFound("No scheme ${request.groups[0]}")
    val schemeLink = mapOf("href" to request.path, "name" to scheme["name"])
    val bikes = (scheme["bikes"] as List<Map<String, Any?>>).groupBy({ it["type"] as String }) {
        mapOf("id" to it["id"], "location" to it["location"],
            "_links" to mapOf("scheme" to schemeLink, "vehicletype" to mapOf("href" to request.path, "name" to it["type"])))
    }
    val stations = (scheme["stations"] as List<Map<String, Any?>>).map { it + ("_links" to mapOf("scheme" to schemeLink)) }
    return Reply(200, mapOf("colors" to scheme["colors"], "_embedded" to mapOf("vehicles" to bikes, "stations" to stations),
        "_links" to mapOf("self" to mapOf("href" to request.path))))
}

/**
 * GET /network/operators/{operator}/lines/{id}/shapes: the line's route as a GeoJSON line string.
 */
@Suppress("UNCHECKED_CAST")
fun lineShapes(request: Request): Reply {
    val route = (data("shapes.json") as Map<String, Any?>)[request.groups[0]] ?: return notFound("No shape for ${request.groups[0]}")
    return Reply(200, mapOf("type" to "FeatureCollection", "features" to listOf(
        mapOf("type" to "Feature", "geometry" to mapOf("type" to "LineString", "coordinates" to route))
    )))
}
