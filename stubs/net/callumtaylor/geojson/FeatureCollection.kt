// Stand-in for the GeoJSON library's FeatureCollection (net.callumtaylor geojson, served by no
// registry): a small working replacement written from its callers, which create an empty
// collection or read the line strings of a shapes document.
package net.callumtaylor.geojson

class FeatureCollection(val features: List<Feature> = emptyList())

class Feature(val geometry: Geometry? = null)

/**
 * A geometry as GeoJSON writes it: for a "LineString", [coordinates] holds [longitude, latitude]
 * pairs.
 */
class Geometry(val type: String = "", val coordinates: List<Any> = emptyList()) {

    /** The points of a line string, else none. */
    val lineString: List<Point>
        get() = if (type != "LineString") emptyList() else coordinates.mapNotNull { pair ->
            (pair as? List<*>)?.let { Point((it[0] as Number).toDouble(), (it[1] as Number).toDouble()) }
        }
}
