// Stand-in for Google Maps (play-services-maps): a marker is plain state on the map that added it
// (position, icon, title, tag, z-index...); nothing is drawn. See GoogleMap.kt.
package com.google.android.gms.maps.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.content.res.Resources
import com.google.android.gms.maps.GoogleMap

/** An icon for a marker: the bitmap it would draw, or null for the default pin. */
class BitmapDescriptor internal constructor(val bitmap: Bitmap?, val hue: Float = 0f)

object BitmapDescriptorFactory {
    const val HUE_RED = 0f
    const val HUE_AZURE = 210f

    @JvmStatic
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(image)

    /**
     * This stub decodes the id against the system's resources only, so an app drawable id does not
     * resolve here as it does in Google Maps, which loads it from the app's own resources.
     */
    @JvmStatic
    fun fromResource(resourceId: Int) = BitmapDescriptor(BitmapFactory.decodeResource(Resources.getSystem(), resourceId))

    @JvmStatic
    fun defaultMarker() = BitmapDescriptor(null)

    @JvmStatic
    fun defaultMarker(hue: Float) = BitmapDescriptor(null, hue)
}

class MarkerOptions {
    var position: LatLng? = null; private set
    var title: String? = null; private set
    var snippet: String? = null; private set
    var icon: BitmapDescriptor? = null; private set
    var zIndex = 0f; private set
    var alpha = 1f; private set
    var rotation = 0f; private set
    var anchorU = 0.5f; private set
    var anchorV = 1f; private set
    var isFlat = false; private set
    var isVisible = true; private set

    fun position(position: LatLng) = apply { this.position = position }
    fun title(title: String?) = apply { this.title = title }
    fun snippet(snippet: String?) = apply { this.snippet = snippet }
    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
    fun zIndex(zIndex: Float) = apply { this.zIndex = zIndex }
    fun alpha(alpha: Float) = apply { this.alpha = alpha }
    fun rotation(rotation: Float) = apply { this.rotation = rotation }
    fun anchor(u: Float, v: Float) = apply { anchorU = u; anchorV = v }
    fun flat(flat: Boolean) = apply { isFlat = flat }
    fun visible(visible: Boolean) = apply { isVisible = visible }
}

class Marker internal constructor(private val map: GoogleMap, options: MarkerOptions) {
    var position: LatLng = checkNotNull(options.position) { "a marker needs a position" }
    var title: String? = options.title
    var snippet: String? = options.snippet
    var icon: BitmapDescriptor? = options.icon
    var zIndex: Float = options.zIndex
    var alpha: Float = options.alpha
    var rotation: Float = options.rotation
    var isFlat: Boolean = options.isFlat
    var isVisible: Boolean = options.isVisible
    var tag: Any? = null
    var anchorU = options.anchorU; private set
    var anchorV = options.anchorV; private set

    /** False once removed from the map. */
    var isOnMap = true; private set

    fun setAnchor(u: Float, v: Float) {
        anchorU = u
        anchorV = v
    }

    fun showInfoWindow() = map.showInfoWindow(this)

    fun hideInfoWindow() = map.hideInfoWindow(this)

    val isInfoWindowShown: Boolean get() = map.infoWindowMarker === this

    fun remove() {
        if (isOnMap) {
            isOnMap = false
            map.removeMarker(this)
        }
    }
}
