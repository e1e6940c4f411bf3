/*
 * Shows live vehicle positions and line shapes for the currently provided lines on a Google Map.
 * connect links the lines provider's toggle to enable and disable, which set the running flag,
 * store the preference, notify toggleCallback and redraw. refreshOverlays builds a vehicles query
 * from the lines and restarts one collection job, whose results go to the activity's handler while
 * the activity is resumed. Markers are placed and drawn through the marker adapter in a separate
 * render scope. When the camera stops, a refresh runs if the centre has moved far enough, and
 * rendering is cancelled below MIN_ZOOM. A marker tap zooms in and shows the vehicle window in the
 * bottom sheet.
 */
package com.fensanix.features.explore.ui.overlays

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.api.features.network.lines.Line
import com.fensanix.api.features.network.vehicles.VehicleFeature
import com.fensanix.api.models.MapInfo
import com.fensanix.features.explore.api.provider.LinesProvider
import com.fensanix.features.explore.api.provider.ShapesProvider
import com.fensanix.features.explore.api.provider.VehiclesProvider
import com.fensanix.features.explore.ui.info.VehicleModalWindowFragment
import com.fensanix.framework.di.FeatureScope
import com.fensanix.mapping.ui.fragment.ModalWindowFragment
import com.fensanix.mapping.ui.overlay.MapOverlay
import com.fensanix.mapping.ui.util.distanceTo
import com.fensanix.mapping.ui.util.getLatLng
import com.fensanix.mapping.ui.util.visibleBounds
import com.fensanix.mapping.ui.util.zoomTo
import com.fensanix.moose.R
import com.fensanix.moose.di.mooseComponent
import com.fensanix.moose.ui.markers.VehicleMarkerRenderer
import com.fensanix.moose.util.MapMarkerAdapter
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@FeatureScope
open class LiveVehiclesMapOverlay @Inject constructor() : MapOverlay() {

    companion object {
        /**
         * Below this zoom, pending renders are cancelled and no refresh starts. The same value is
         * the adapter's minimum zoom.
         */
        const val MIN_ZOOM = 10
    }

    /**
     * Only enable and disable write this flag. The flag decides whether refresh and resume redraw
     * anything.
     */
    protected var _isRunning = false
    val isRunning: Boolean
        get() = _isRunning

    /**
     * Set on a marker tap. Cleared by a map tap, by dismissing the window, or when the window
     * fragment is destroyed.
     */
    protected var followingMarker = false

    /**
     * Bearing passed to the renderer in MapInfo, kept current by camera move and idle events.
     */
    protected var lastBearing = 0F

    @Inject
    lateinit var linesProvider: LinesProvider

    @Inject
    lateinit var vehiclesProvider: VehiclesProvider

    @Inject
    lateinit var shapesProvider: ShapesProvider

    @Inject
    lateinit var markerRenderer: VehicleMarkerRenderer

    /**
     * Its own child Job, so that cancelChildren at low zoom stops only the marker render
     * coroutines and leaves the parent scope running.
     */
    private val renderScope: CoroutineScope = coroutineScope + Job()

    /**
     * Lazy, so the injected fields are set before it is built. Markers are placed at the feature's
     * location and keyed by its vehicle property.
     */
    protected val markerAdapter by lazy { MapMarkerAdapter<VehicleFeature>(
        coroutineScope,
        this::vehicleMarkerUpdater,
        this::vehicleMarkerSelected,
        { it.location.getLatLng() },
        { it.properties.vehicle },
        VehicleFeature::class.java) }

    private var nextChangeIsManual = true

    var toggleCallback: (Boolean) -> Unit = { _ -> }

    /**
     * Holds the one active vehicles collection. It starts as a bare Job so there is something to
     * cancel before the first fetch.
     */
    private var currentJob: Job = Job()

    /**
     * Starts at 0,0, so the first camera idle away from that point is far enough to trigger a
     * refresh.
     */
    internal var lastTrackedVehicleLocation: LatLng = LatLng(0.0, 0.0)

    private var lastViewPort: LatLng = LatLng(0.0, 0.0)

    protected var selectedMarker: Marker?
        get() = markerAdapter.selectedMarker
        set(value) {
            // The selection lives in the adapter. The listener gets the marker's tag as a
            // VehicleFeature, or null when the tag is something else.
            markerAdapter.selectedMarker = value
            markerAdapter.markerSelected(markerAdapter.selectedMarker, value, value?.tag as? VehicleFeature)
        }

    override fun connect(map: GoogleMap, activity: AppCompatActivity) {
        super.connect(map, activity)

        markerAdapter.connect(map, activity)
        markerAdapter.minimumZoom = MIN_ZOOM

        lastBearing = map.cameraPosition.bearing

        // Lets the lines provider turn the overlay on and off.
        linesProvider.toggleCallback = { start ->
            if (start) {
                enable()
            } else {
                disable()
            }
        }
        linesProvider.loadLines(activity.lifecycle)
    }

    /**
     * Only the vehicles provider is paused. resume restarts data through refreshOverlays, and only
     * while running.
     */
    override fun pause() {
        vehiclesProvider.pause()
    }

    override fun resume() {
        if (isRunning) {
            refreshOverlays()
        }
    }

    /**
     * Back is consumed whenever a vehicle window sat in the bottom sheet.
     */
    override fun onBackPressed(): Boolean {
        if (dismissWindow()) {
            return true
        }
        return super.onBackPressed()
    }

    override fun disconnect() {
        super.disconnect()
        vehiclesProvider.clear()
        markerAdapter.disconnect()
    }

    fun enable() {
        activity?.also { activity ->
            if (isRunning) {
                markerAdapter.clearAll()
                vehiclesProvider.clear()
                shapesProvider.clear()
                _isRunning = false
            }
            linesProvider.provideLines()
            if (linesProvider.isNotEmpty()) {
                _isRunning = true
                this.activity?.mooseComponent()?.mapPreferences()?.let { it.isLiveBusesEnabled = true }
                toggleCallback.invoke(true)
                refreshOverlays()
            } else {
                this.activity?.let { linesProvider.displayDialog(it) }
            }
        }
    }

    open fun disable() {
        // Without an activity, nothing is cleared and the callback is not told.
        activity ?: return
        vehiclesProvider.clear()
        activity?.mooseComponent()?.mapPreferences()?.let { it.isLiveBusesEnabled = false }
        _isRunning = false
        currentJob.cancel()
        vehiclesProvider.clear()
        shapesProvider.clear()
        markerAdapter.clearAll()
        toggleCallback.invoke(false)
    }

    fun refreshOverlays() {
        val activity = activity ?: return
        val map = map ?: return
        // When stopped, leftover shapes and markers are removed instead of reloaded.
        if (!isRunning) {
            shapesProvider.clear()
            markerAdapter.clearAll()
            return
        }
        val allLines = linesProvider.provideLines()
        if (linesProvider.isNotEmpty()) {
            shapesProvider.items.clear()
            shapesProvider.items.addAll(allLines)
            shapesProvider.displayShapes(map, activity)
            // One lines[] query parameter per distinct line
            val linePath = allLines.distinctBy(Line::href).takeIf { it.isNotEmpty() }
                ?.joinToString(prefix = "lines[]=", separator = "&lines[]=") { it.id }.orEmpty()

            // For lines with ids a and b, the path is network/vehicles?lines[]=a&lines[]=b. With
            // no lines, linePath is empty and the path ends at the question mark.
            val path = "network/vehicles?%s".format(linePath)
            getLineVehicles(path, activity, map.visibleBounds())
        } else {
            // The lines emptied while running, so the overlay turns itself off.
            disable()
        }
    }

    protected fun getLineVehicles(href: String, activity: AppCompatActivity, viewport: LatLngBounds? = null) {
        // Only one query stream runs at a time, so the old one is stopped before a new viewport or
        // line set is fetched.
        currentJob.cancel()

        // launchIn(this) makes the collection a child of currentJob, so cancelling currentJob
        // stops it. flowWithLifecycle stops collecting below RESUMED and starts again on return.
        currentJob = activity.lifecycleScope.launch {
            vehiclesProvider.provideVehiclesFlow(href, viewport)
                .flowWithLifecycle(activity.lifecycle, Lifecycle.State.RESUMED)
                .onEach(activity.onVehiclesLoaded(this@LiveVehiclesMapOverlay))
                .launchIn(this)
        }
    }

    fun vehicleMarkerUpdater(marker: Marker, item: VehicleFeature, location: LatLng, selected: Boolean, newMarker: Boolean) {
        // Runs in renderScope so that zooming out past MIN_ZOOM can cancel renders not yet done.
        // The work stops if the overlay has no activity.
        renderScope.launch {
            val activity = activity ?: return@launch
            marker.setAnchor(0.5f, 0.5f)
            marker.position = location
            // A selected marker is drawn above all others. Other markers use the overlay's zIndex.
            marker.zIndex = if (selected) 100f else zIndex
            // The zoom falls back to 0 when no map is attached.
            markerRenderer.renderMarker(activity, marker, MapInfo(lastBearing, map?.cameraPosition?.zoom ?: 0f, map?.visibleBounds(), item, selected, false))
        }
    }

    fun vehicleMarkerSelected(current: Marker?, marker: Marker?, newItem: VehicleFeature?) {

    }

    override fun onCameraMove(viewport: LatLngBounds, zoom: Float, bearing: Float) {
        lastBearing = bearing
    }

    override fun onCameraIdle(viewport: LatLngBounds, zoom: Float, bearing: Float) {
        lastBearing = bearing

        // The adapter handles the idle event first, then the selected marker's info window is
        // shown again.
        markerAdapter.onCameraIdle(viewport, zoom, bearing)
        selectedMarker?.showInfoWindow()

        if (zoom < MIN_ZOOM) {
            renderScope.coroutineContext.cancelChildren()
            return
        }
        // Small pans do not reload. A refresh needs the centre to move more than 50 from the last
        // refresh point.
        if (lastViewPort.distanceTo(viewport.center) > 50) {
            lastViewPort = viewport.center
            refreshOverlays()
        }
    }

    override fun onMarkerClick(marker: Marker): Marker? {
        // Any earlier selection is cleared before the adapter resolves the tap. If the adapter
        // does not know the marker, null is returned.
        selectedMarker = null
        followingMarker = false
        val adapted = markerAdapter.markerClick(marker, false)
        adapted ?: return null
        selectedMarker = adapted
        followingMarker = true

        val map = map ?: return adapted
        val activity = activity ?: return adapted
        adapted.zIndex = 100f
        // The camera zooms to at least 17: a current zoom of 15 becomes 17, and 18 stays 18.
        val zoom = map.cameraPosition.zoom.takeIf { it >= 17f } ?: 17f
        map.zoomTo(adapted.position,
            zoom = zoom,
            animate = true,
            callback = object : GoogleMap.CancelableCallback {
                // The window is set up only after the zoom animation finishes. If the animation is
                // cancelled, no window appears.
                override fun onFinish() {
                    (adapted.tag as? VehicleFeature)?.also { vehicle ->
                        vehiclesProvider.vehicleMarkerTapped(vehicle, map, activity)

                        val manager = activity.supportFragmentManager
                        // A fragment commit after the state is saved would throw
                        // IllegalStateException, so the window step is skipped then.
                        if (!manager.isStateSaved && !manager.isDestroyed) {
                            var fragment = manager.findFragmentById(R.id.bottom_sheet)

                            // A vehicle fragment whose view is not set up is replaced with a new
                            // instance. One that is set up is reused and re-pointed at this
                            // vehicle. Any other fragment is dismissed and replaced.
                            if (fragment is VehicleModalWindowFragment && !fragment.isViewInitialised) {
                                fragment = VehicleModalWindowFragment.newInstance(vehicle, infoWindow!!, map, selectedMarker)
                                manager.beginTransaction()
                                    .replace(R.id.bottom_sheet, fragment)
                                    .commit()
                            } else if (fragment is VehicleModalWindowFragment) {
                                fragment.vehicleId = vehicle.properties.vehicle
                                fragment.map = map
                                fragment.bottomSheet = infoWindow!!
                                fragment.selectedMarker = selectedMarker
                                fragment.initialise()
                            } else {
                                (fragment as? ModalWindowFragment)?.dismiss()
                                fragment = VehicleModalWindowFragment.newInstance(vehicle, infoWindow!!, map, selectedMarker)
                                manager.beginTransaction()
                                    .replace(R.id.bottom_sheet, fragment)
                                    .commit()
                            }

                            (fragment as? ModalWindowFragment)?.run {
                                // When the window is destroyed, following stops, the marker is
                                // deselected and the provider is told.
                                destroyCallback = {
                                    followingMarker = false
                                    markerAdapter.deselectMarker()
                                    vehiclesProvider.vehicleMarkerDismissed(map, activity)
                                }
                            }
                        }
                    }
                }

                override fun onCancel() {}
            })
        return adapted
    }

    override fun onMapClick(latLng: LatLng) {
        // A tap on empty map drops following and the selection.
        followingMarker = false
        markerAdapter.deselectMarker(selectedMarker)
        if (map != null && activity != null) {
            vehiclesProvider.vehicleMarkerDismissed(map!!, activity!!)
        }
    }

    fun dismissWindow(): Boolean {
        activity?.also { activity ->
            val manager = activity.supportFragmentManager
            var fragment = manager.findFragmentById(R.id.bottom_sheet)
            // The result is true whenever a vehicle window is present, even when that fragment
            // handled back itself. The selection is cleared only when the fragment did not handle
            // it.
            if (fragment is VehicleModalWindowFragment) {

                if (!fragment.onBackPressed()) {
                    followingMarker = false
                    markerAdapter.deselectMarker(selectedMarker)
                    if (map != null) {
                        vehiclesProvider.vehicleMarkerDismissed(map!!, activity)
                    }
                    fragment.dismiss()
                }
                return true
            }
            return false
        }
        return false
    }
}
