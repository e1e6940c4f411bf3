/*
 * Centers the live vehicles overlay on one stop. showStop marks the stop, narrows the shown lines
 * to the stop's line links and starts the bus display. showBuses then either fetches the stop's
 * vehicles href or falls back to refreshOverlays. The href stored by showStop also steers resume
 * and camera handling.
 */
package com.fensanix.features.livebuses.ui.view.overlays

import com.fensanix.api.features.network.stops.Stop
import com.fensanix.api.models.MapInfo
import com.fensanix.core.data.preferences.FavouritesPreference
import com.fensanix.features.explore.api.provider.ShownLinesProvider
import com.fensanix.features.explore.ui.overlays.LiveVehiclesMapOverlay
import com.fensanix.mapping.ui.fragment.PassengerMapFragment
import com.fensanix.mapping.ui.util.getLatLng
import com.fensanix.mapping.ui.util.visibleBounds
import com.fensanix.mapping.ui.util.zoomTo
import com.fensanix.moose.ui.markers.StopMarkerRenderer
import com.fensanix.moose.util.toAbsHref
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import javax.inject.Inject

/**
 * The live buses around a stop, and the stop, on the live buses map: the stop's marker, the lines
 * that call there with their shapes, and the buses from the stop's vehicles href (without one, the
 * lines' buses in view).
 */
class StopBusesMapOverlay @Inject constructor(
    private val stopMarkerRenderer: StopMarkerRenderer,
    private val favouritesPreference: FavouritesPreference,
) : LiveVehiclesMapOverlay() {

    private var stopMarker: Marker? = null

    private var vehiclesHref: String? = null

    fun showStop(stop: Stop, vehiclesHref: String?) {
        val map = map ?: return
        this.vehiclesHref = vehiclesHref
        stopMarker?.remove()
        // A stop without a location gets no marker or zoom, but its lines and buses still load.
        stop.location?.getLatLng()?.let { position ->
            map.zoomTo(position, PassengerMapFragment.DEFAULT_ZOOM)
            stopMarker = map.addMarker(MarkerOptions().position(position).title(stop.commonName))?.also { marker ->
                marker.tag = stop
                // Both hrefs go through toAbsHref, so a saved href and the stop's href are
                // compared in the same form.
                val favourite = favouritesPreference.retrieve().stops.any { it.href.toAbsHref() == stop.href.toAbsHref() }
                stopMarkerRenderer.renderMarker(marker, MapInfo(map.cameraPosition.bearing, map.cameraPosition.zoom, map.visibleBounds(), stop, selected = true, favourite = favourite))
            }
        }
        (linesProvider as? ShownLinesProvider)?.lines?.apply {
            clear()
            addAll(stop.links.lines)
        }
        _isRunning = true
        showBuses()
    }

    private fun showBuses() {
        // Without a vehicles href, refreshOverlays handles the display. With one, the shapes are
        // replaced by the current lines before the stop's vehicles are fetched.
        val href = vehiclesHref ?: return refreshOverlays()
        val map = map ?: return
        val activity = activity ?: return
        shapesProvider.items.clear()
        shapesProvider.items.addAll(linesProvider.provideLines())
        shapesProvider.displayShapes(map, activity)
        getLineVehicles(href, activity)
    }

    override fun resume() {
        // showStop sets the running flag, so resuming before a stop has been shown does nothing.
        if (isRunning) showBuses()
    }

    /**
     * The stop's buses are wherever they are, so only the lines' buses follow the camera.
     */
    override fun onCameraIdle(viewport: LatLngBounds, zoom: Float, bearing: Float) {
        if (vehiclesHref == null) return super.onCameraIdle(viewport, zoom, bearing)
        lastBearing = bearing
        markerAdapter.onCameraIdle(viewport, zoom, bearing)
    }
}
