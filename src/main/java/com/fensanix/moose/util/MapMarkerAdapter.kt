package com.fensanix.moose.util

import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps one marker per loaded item on the map: the items in view get a marker (tagged with the
 * item) when the camera is at [minimumZoom] or closer, the others lose theirs. [markerUpdater]
 * draws a marker for its item; [markerSelected] hears (previous, new, new item) when the selection
 * changes.
 */
class MapMarkerAdapter<T : Any>(
    private val coroutineScope: CoroutineScope,
    val markerUpdater: (marker: Marker, item: T, location: LatLng, selected: Boolean, newMarker: Boolean) -> Unit,
    val markerSelected: (current: Marker?, marker: Marker?, item: T?) -> Unit,
    private val location: (T) -> LatLng?,
    private val id: (T) -> String,
    private val type: Class<T>
) {
    var minimumZoom = 0
    var defaultZIndex = 0f

    /** Markers whose items went are hidden and given to new items, not removed and added again. */
    var recycleItems = false

    val loadedItems = mutableListOf<T>()
    val visibleMarkers = mutableListOf<Marker>()
    var selectedMarker: Marker? = null

    private val recycled = mutableListOf<Marker>()
    private var map: GoogleMap? = null
    private var viewport: LatLngBounds? = null
    private var zoom = 0f

    fun connect(map: GoogleMap, activity: AppCompatActivity) {
        this.map = map
        zoom = map.cameraPosition.zoom
    }

    fun disconnect() {
        clearAll()
        map = null
    }

    /** The items now loaded: their markers are drawn, or moved and redrawn. */
    fun updateItemSet(items: List<T>) {
        loadedItems.clear()
        loadedItems.addAll(items)
        render()
    }

    fun findMarkerForItem(item: T): Marker? = visibleMarkers.find { marker -> itemOf(marker)?.let(id) == id(item) }

    fun onCameraMove(viewport: LatLngBounds, zoom: Float, bearing: Float) {
        this.viewport = viewport
        this.zoom = zoom
    }

    fun onCameraIdle(viewport: LatLngBounds, zoom: Float, bearing: Float) {
        onCameraMove(viewport, zoom, bearing)
        render()
    }

    /** Draws every marker again, e.g. when the bearing changed. */
    fun requestRender() {
        coroutineScope.launch {
            visibleMarkers.toList().forEach { marker ->
                val item = itemOf(marker) ?: return@forEach
                markerUpdater(marker, item, location(item) ?: marker.position, marker == selectedMarker, false)
            }
        }
    }

    /** Removes the markers in the box (the selected one stays); the loaded items stay. */
    fun clearMarkers(bounds: LatLngBounds) {
        visibleMarkers.filter { it != selectedMarker && bounds.contains(it.position) }.forEach(::removeMarker)
    }

    /** Removes every marker and forgets the items. */
    fun clearAll() {
        selectedMarker = null
        loadedItems.clear()
        visibleMarkers.toList().forEach(::removeMarker)
        recycled.forEach { it.remove() }
        recycled.clear()
    }

    /**
     * The marker when it is one of this adapter's; with [select] it becomes the selected one.
     */
    fun markerClick(marker: Marker?, select: Boolean = true): Marker? {
        val own = marker?.takeIf { it in visibleMarkers && itemOf(it) != null } ?: return null
        if (select) {
            val previous = selectedMarker
            selectedMarker = own
            markerSelected(previous, own, itemOf(own))
        }
        return own
    }

    fun deselectMarker(marker: Marker? = selectedMarker) {
        if (marker == null || marker != selectedMarker) return
        selectedMarker = null
        markerSelected(marker, null, null)
    }

    private fun itemOf(marker: Marker): T? = marker.tag?.takeIf { type.isInstance(it) }?.let(type::cast)

    private fun removeMarker(marker: Marker) {
        visibleMarkers.remove(marker)
        if (recycleItems) {
            marker.isVisible = false
            marker.tag = null
            recycled.add(marker)
        } else marker.remove()
    }

    private fun render() {
        val map = map ?: return
        if (zoom < minimumZoom) {
            visibleMarkers.filter { it != selectedMarker }.forEach(::removeMarker)
            return
        }
        val shown = loadedItems.filter { item ->
            val point = location(item) ?: return@filter false
            viewport?.contains(point) ?: true
        }
        val ids = shown.map(id).toSet()
        visibleMarkers.filter { it != selectedMarker && itemOf(it)?.let(id) !in ids }.forEach(::removeMarker)
        shown.forEach { item ->
            val point = location(item)!!
            val existing = findMarkerForItem(item)
            if (existing != null) {
                existing.tag = item
                markerUpdater(existing, item, point, existing == selectedMarker, false)
            } else {
                val marker = recycled.removeFirstOrNull()?.apply { isVisible = true; position = point; zIndex = defaultZIndex }
                    ?: map.addMarker(MarkerOptions().position(point).zIndex(defaultZIndex)) ?: return@forEach
                marker.tag = item
                visibleMarkers.add(marker)
                markerUpdater(marker, item, point, false, true)
            }
        }
    }
}
