package com.fensanix.mapping.ui.util

import android.graphics.Point
import android.location.Location
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import net.callumtaylor.geojson.Point as GeoPoint

/** The point kept within the coordinates a map can show. */
fun LatLng.clamp(): LatLng = LatLng(latitude.coerceIn(-90.0, 90.0), longitude.coerceIn(-180.0, 180.0))

/** Metres between the two points. */
fun LatLng.distanceTo(other: LatLng): Float {
    val result = FloatArray(1)
    Location.distanceBetween(latitude, longitude, other.latitude, other.longitude, result)
    return result[0]
}

fun GeoPoint.getLatLng(): LatLng = LatLng(latitude, longitude)

fun GeoPoint.asLatLng(): LatLng = getLatLng()

/** Moves the camera to the point at the zoom, animated or at once; the callback hears the end. */
fun GoogleMap.zoomTo(latLng: LatLng, zoom: Float, animate: Boolean = false, callback: GoogleMap.CancelableCallback? = null) {
    val update = CameraUpdateFactory.newLatLngZoom(latLng, zoom)
    if (animate) animateCamera(update, callback)
    else {
        moveCamera(update)
        callback?.onFinish()
    }
}

/** The box in view, grown by [padding] pixels on each side. */
fun GoogleMap.visibleBounds(padding: Float = 0f): LatLngBounds {
    val bounds = projection.visibleRegion.latLngBounds
    if (padding == 0f) return bounds
    val southWest = projection.toScreenLocation(bounds.southwest)
    val northEast = projection.toScreenLocation(bounds.northeast)
    val grow = padding.toInt()
    return LatLngBounds(
        projection.fromScreenLocation(Point(southWest.x - grow, southWest.y + grow)),
        projection.fromScreenLocation(Point(northEast.x + grow, northEast.y - grow))
    )
}

/** A GeoJSON position, [longitude, latitude], as a point. */
fun List<Double>.asLatLng(): LatLng = LatLng(this[1], this[0])
