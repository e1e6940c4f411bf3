// Stand-in for the GeoJSON library's Point (net.callumtaylor geojson, served by no registry): a
// small working replacement written from its callers, which build Point(longitude, latitude).
package net.callumtaylor.geojson

data class Point(val longitude: Double, val latitude: Double)
