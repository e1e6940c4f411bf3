package com.fensanix.mapping.ui.util

import android.location.Location
import net.callumtaylor.geojson.Point

/**
 * The distance in metres from this point to the location; 0 without a point.
 */
fun Point?.distanceTo(location: Location): Float {
  this ?: return 0f
  val result = FloatArray(1)
  Location.distanceBetween(latitude, longitude, location.latitude, location.longitude, result)
  return result[0]
}
