// Stand-in for Google Maps (play-services-maps): a line on the map is plain state; nothing is
// drawn. See GoogleMap.kt.
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

class PolylineOptions {
    val points = mutableListOf<LatLng>()
    var color = 0xff000000.toInt(); private set
    var width = 10f; private set
    var zIndex = 0f; private set

    fun add(vararg points: LatLng) = apply { this.points += points }
    fun addAll(points: Iterable<LatLng>) = apply { this.points += points }
    fun color(color: Int) = apply { this.color = color }
    fun width(width: Float) = apply { this.width = width }
    fun zIndex(zIndex: Float) = apply { this.zIndex = zIndex }
}

class Polyline internal constructor(private val map: GoogleMap, options: PolylineOptions) {
    /**
     * Assigning these fields only stores the value in this stub, whereas Google Maps' setters also
     * redraw the line.
     */
    var points: List<LatLng> = options.points.toList()
    var color = options.color
    var width = options.width
    var zIndex = options.zIndex
    var tag: Any? = null

    fun remove() = map.removePolyline(this)
}
