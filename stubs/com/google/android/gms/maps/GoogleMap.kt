// Stand-in for Google Maps (play-services-maps), which needs Google Play services and a renderer
// that cannot run here. The map keeps its camera, markers, lines, padding and listeners as plain
// state and draws nothing: moving the camera reports a move and then an idle to the listeners at
// once, the projection is Web Mercator over the map view's size (or the screen's, before layout),
// and the perform* calls stand for the user's taps on the map.
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Point
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.VisibleRegion
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.pow
import kotlin.math.sinh
import kotlin.math.tan

class GoogleMap internal constructor(private val view: View) {

    fun interface OnCameraIdleListener { fun onCameraIdle() }
    fun interface OnCameraMoveListener { fun onCameraMove() }
    fun interface OnCameraMoveStartedListener { fun onCameraMoveStarted(reason: Int) }
    fun interface OnMarkerClickListener { fun onMarkerClick(marker: Marker): Boolean }
    fun interface OnMapClickListener { fun onMapClick(point: LatLng) }
    fun interface OnMapLongClickListener { fun onMapLongClick(point: LatLng) }
    fun interface OnInfoWindowClickListener { fun onInfoWindowClick(marker: Marker) }
    fun interface OnMyLocationButtonClickListener { fun onMyLocationButtonClick(): Boolean }

    interface InfoWindowAdapter {
        fun getInfoWindow(marker: Marker): View?
        fun getInfoContents(marker: Marker): View?
    }

    interface CancelableCallback {
        fun onFinish()
        fun onCancel()
    }

    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), MIN_ZOOM)
        private set

    val projection: Projection get() = Projection(this)

    val uiSettings = UiSettings()

    var isMyLocationEnabled = false

    /** The markers and lines on the map, in the order they were added. */
    val markers = mutableListOf<Marker>()
    val polylines = mutableListOf<Polyline>()

    /** The marker whose info window shows, and the view the adapter built for it. */
    var infoWindowMarker: Marker? = null
        private set
    var infoWindow: View? = null
        private set

    internal var padding = intArrayOf(0, 0, 0, 0)

    private var cameraIdleListener: OnCameraIdleListener? = null
    private var cameraMoveListener: OnCameraMoveListener? = null
    private var cameraMoveStartedListener: OnCameraMoveStartedListener? = null
    private var markerClickListener: OnMarkerClickListener? = null
    private var mapClickListener: OnMapClickListener? = null
    private var mapLongClickListener: OnMapLongClickListener? = null
    private var infoWindowClickListener: OnInfoWindowClickListener? = null
    private var myLocationButtonClickListener: OnMyLocationButtonClickListener? = null
    private var infoWindowAdapter: InfoWindowAdapter? = null

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) { cameraIdleListener = listener }
    fun setOnCameraMoveListener(listener: OnCameraMoveListener?) { cameraMoveListener = listener }
    fun setOnCameraMoveStartedListener(listener: OnCameraMoveStartedListener?) { cameraMoveStartedListener = listener }
    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) { markerClickListener = listener }
    fun setOnMapClickListener(listener: OnMapClickListener?) { mapClickListener = listener }
    fun setOnMapLongClickListener(listener: OnMapLongClickListener?) { mapLongClickListener = listener }
    fun setOnInfoWindowClickListener(listener: OnInfoWindowClickListener?) { infoWindowClickListener = listener }
    fun setOnMyLocationButtonClickListener(listener: OnMyLocationButtonClickListener?) { myLocationButtonClickListener = listener }
    fun setInfoWindowAdapter(adapter: InfoWindowAdapter?) { infoWindowAdapter = adapter }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding = intArrayOf(left, top, right, bottom)
    }

    fun addMarker(options: MarkerOptions): Marker? = Marker(this, options).also { markers += it }

    fun addPolyline(options: PolylineOptions): Polyline = Polyline(this, options).also { polylines += it }

    fun clear() {
        markers.toList().forEach { it.remove() }
        polylines.toList().forEach { it.remove() }
    }

    fun moveCamera(update: CameraUpdate) = move(update, null)

    fun animateCamera(update: CameraUpdate) = move(update, null)

    fun animateCamera(update: CameraUpdate, callback: CancelableCallback?) = move(update, callback)

    fun animateCamera(update: CameraUpdate, durationMs: Int, callback: CancelableCallback?) = move(update, callback)

    private fun move(update: CameraUpdate, callback: CancelableCallback?) {
        val next = update.position(this)
        cameraPosition = next.copy(zoom = next.zoom.coerceIn(MIN_ZOOM, MAX_ZOOM))
        cameraMoveStartedListener?.onCameraMoveStarted(REASON_DEVELOPER_ANIMATION)
        cameraMoveListener?.onCameraMove()
        callback?.onFinish()
        cameraIdleListener?.onCameraIdle()
    }

    /** A tap on a marker: the listener may consume it, else the marker's info window shows. */
    fun performMarkerClick(marker: Marker) {
        if (markerClickListener?.onMarkerClick(marker) != true) marker.showInfoWindow()
    }

    /** A tap on the map away from any marker closes the info window. */
    fun performMapClick(point: LatLng) {
        infoWindowMarker?.let { hideInfoWindow(it) }
        mapClickListener?.onMapClick(point)
    }

    fun performMapLongClick(point: LatLng) {
        mapLongClickListener?.onMapLongClick(point)
    }

    fun performInfoWindowClick() {
        infoWindowMarker?.let { infoWindowClickListener?.onInfoWindowClick(it) }
    }

    /** The my-location button; unless the listener consumes the tap nothing else happens here. */
    fun performMyLocationButtonClick(): Boolean = myLocationButtonClickListener?.onMyLocationButtonClick() == true

    internal fun showInfoWindow(marker: Marker) {
        infoWindowMarker = marker
        infoWindow = infoWindowAdapter?.let { it.getInfoWindow(marker) ?: it.getInfoContents(marker) }
    }

    internal fun hideInfoWindow(marker: Marker) {
        if (infoWindowMarker === marker) {
            infoWindowMarker = null
            infoWindow = null
        }
    }

    internal fun removeMarker(marker: Marker) {
        hideInfoWindow(marker)
        markers.remove(marker)
    }

    internal fun removePolyline(polyline: Polyline) {
        polylines.remove(polyline)
    }

    /** The map's size in pixels: its view's once laid out, else the screen's. */
    internal val width get() = view.width.takeIf { it > 0 } ?: view.resources.displayMetrics.widthPixels
    internal val height get() = view.height.takeIf { it > 0 } ?: view.resources.displayMetrics.heightPixels
    private val density get() = view.resources.displayMetrics.density

    /** Web Mercator: the world is 256 dp wide at zoom 0 and doubles with each level. */
    internal fun worldSize(zoom: Float) = 256.0 * density * 2.0.pow(zoom.toDouble())

    internal fun worldX(lng: Double, zoom: Float) = (lng + 180.0) / 360.0 * worldSize(zoom)

    internal fun worldY(lat: Double, zoom: Float): Double {
        val rad = lat.coerceIn(-MAX_LATITUDE, MAX_LATITUDE) * PI / 180
        return (1 - ln(tan(rad) + 1 / kotlin.math.cos(rad)) / PI) / 2 * worldSize(zoom)
    }

    internal fun fromWorld(x: Double, y: Double, zoom: Float): LatLng {
        val size = worldSize(zoom)
        return LatLng(atan(sinh(PI * (1 - 2 * y / size))) * 180 / PI, x / size * 360.0 - 180.0)
    }

    /** The zoom at which the box fills the map less the padding on each side. */
    internal fun zoomToFit(bounds: LatLngBounds, paddingPx: Int): Float {
        val dx = worldX(bounds.northeast.longitude, 0f) - worldX(bounds.southwest.longitude, 0f)
        val dy = worldY(bounds.southwest.latitude, 0f) - worldY(bounds.northeast.latitude, 0f)
        val w = (width - 2 * paddingPx).coerceAtLeast(1)
        val h = (height - 2 * paddingPx).coerceAtLeast(1)
        if (dx <= 0 && dy <= 0) return MAX_ZOOM
        return minOf(if (dx > 0) log2(w / dx) else MAX_ZOOM.toDouble(), if (dy > 0) log2(h / dy) else MAX_ZOOM.toDouble())
            .toFloat().coerceIn(MIN_ZOOM, MAX_ZOOM)
    }

    companion object {
        const val REASON_GESTURE = 1
        const val REASON_DEVELOPER_ANIMATION = 3
        const val MIN_ZOOM = 2f
        const val MAX_ZOOM = 21f
        private const val MAX_LATITUDE = 85.05112878
    }
}

/** Screen points and map points for the camera as it is now. */
class Projection internal constructor(private val map: GoogleMap) {

    private val zoom = map.cameraPosition.zoom

    // The camera's target sits at the centre of the map less its padding.
    private val centreX = map.padding[0] + (map.width - map.padding[0] - map.padding[2]) / 2.0
    private val centreY = map.padding[1] + (map.height - map.padding[1] - map.padding[3]) / 2.0
    private val originX = map.worldX(map.cameraPosition.target.longitude, zoom) - centreX
    private val originY = map.worldY(map.cameraPosition.target.latitude, zoom) - centreY

    fun toScreenLocation(point: LatLng) = Point(
        (map.worldX(point.longitude, zoom) - originX).toInt(),
        (map.worldY(point.latitude, zoom) - originY).toInt()
    )

    fun fromScreenLocation(point: Point): LatLng = map.fromWorld(point.x + originX, point.y + originY, zoom)

    val visibleRegion: VisibleRegion
        get() {
            val farLeft = fromScreenLocation(Point(0, 0))
            val farRight = fromScreenLocation(Point(map.width, 0))
            val nearLeft = fromScreenLocation(Point(0, map.height))
            val nearRight = fromScreenLocation(Point(map.width, map.height))
            return VisibleRegion(nearLeft, nearRight, farLeft, farRight, LatLngBounds(nearLeft, farRight))
        }
}

class UiSettings {
    var isZoomControlsEnabled = false
    var isMyLocationButtonEnabled = true
    var isCompassEnabled = true
    var isMapToolbarEnabled = true
    var isRotateGesturesEnabled = true
    var isTiltGesturesEnabled = true
}

/** A change of camera, worked out against the map it is applied to. */
class CameraUpdate internal constructor(internal val position: (GoogleMap) -> CameraPosition)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLng(target: LatLng) = CameraUpdate { it.cameraPosition.copy(target = target) }

    @JvmStatic
    fun newLatLngZoom(target: LatLng, zoom: Float) = CameraUpdate { it.cameraPosition.copy(target = target, zoom = zoom) }

    @JvmStatic
    fun zoomTo(zoom: Float) = CameraUpdate { it.cameraPosition.copy(zoom = zoom) }

    @JvmStatic
    fun zoomIn() = CameraUpdate { it.cameraPosition.copy(zoom = it.cameraPosition.zoom + 1) }

    @JvmStatic
    fun zoomOut() = CameraUpdate { it.cameraPosition.copy(zoom = it.cameraPosition.zoom - 1) }

    @JvmStatic
    fun newCameraPosition(position: CameraPosition) = CameraUpdate { position }

    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate { map ->
        val zoom = map.zoomToFit(bounds, padding)
        val x = (map.worldX(bounds.southwest.longitude, zoom) + map.worldX(bounds.northeast.longitude, zoom)) / 2
        val y = (map.worldY(bounds.southwest.latitude, zoom) + map.worldY(bounds.northeast.latitude, zoom)) / 2
        map.cameraPosition.copy(target = map.fromWorld(x, y, zoom), zoom = zoom)
    }
}

fun interface OnMapReadyCallback {
    fun onMapReady(map: GoogleMap)
}

/** The view a map shows in; its map is ready at once. */
class MapView(context: Context) : FrameLayout(context) {

    private val map by lazy { GoogleMap(this) }

    fun getMapAsync(callback: OnMapReadyCallback) = callback.onMapReady(map)
}

fun interface OnMapsSdkInitializedCallback {
    fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer)
}

object MapsInitializer {
    enum class Renderer { LEGACY, LATEST }

    /** Nothing to load here: answers success (0) with the renderer asked for. */
    @JvmStatic
    fun initialize(context: Context, renderer: Renderer?, callback: OnMapsSdkInitializedCallback?): Int {
        callback?.onMapsSdkInitialized(renderer ?: Renderer.LATEST)
        return 0
    }
}
