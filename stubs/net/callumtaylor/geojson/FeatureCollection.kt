// Stand-in for the GeoJSON library's FeatureCollection (net.callumtaylor geojson, served by no
// registry): its one caller only creates an empty collection.
package net.callumtaylor.geojson

class FeatureCollection
