/*
 * Shows bike-share vehicles and stations as markers on a Google map, with a details panel when one
 * is tapped. It loads the list of schemes once, then starts one poller per scheme. Each response
 * stores that scheme's brand colours and passes its vehicles and stations to two MapMarkerAdapter
 * instances, which call back into the updater and selection methods here to draw markers. Polling
 * and preference state change through enable and disable. Marker drawing runs in a separate render
 * scope, so it can be cancelled on its own when the map zooms out.
 */
package com.fensanix.features.explore.ui.overlays

import androidx.appcompat.app.AppCompatActivity
import com.fensanix.api.features.common.Colours
import com.fensanix.api.features.common.Link
import com.fensanix.api.features.network.vehicles.BikeShareStation
import com.fensanix.api.features.network.vehicles.BikeShareVehicle
import com.fensanix.api.models.MapInfo
import com.fensanix.features.explore.api.helper.BikeShareHelper
import com.fensanix.features.explore.di.exploreComponent
import com.fensanix.features.explore.ui.info.BikeModalWindowFragment
import com.fensanix.features.explore.ui.info.StationModalWindowFragment
import com.fensanix.locales.str
import com.fensanix.mapping.ui.fragment.ModalWindowFragment
import com.fensanix.mapping.ui.overlay.MapOverlay
import com.fensanix.mapping.ui.util.getLatLng
import com.fensanix.mapping.ui.util.visibleBounds
import com.fensanix.moose.R
import com.fensanix.moose.di.mooseComponent
import com.fensanix.moose.ui.markers.MicroMobilityRenderer
import com.fensanix.moose.util.MapMarkerAdapter
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlin.coroutines.CoroutineContext

class BikeShareMapOverlay : MapOverlay(), CoroutineScope {

    /**
     * Set by the injection in connect; reading it before then throws, because it is lateinit.
     */
    @Inject lateinit var apiHelper: BikeShareHelper
    @Inject lateinit var renderer: MicroMobilityRenderer

    /**
     * The getter reads mainScope on each call, so declaring mainScope below it is not a problem.
     * Every cancelChildren on coroutineContext therefore cancels the children of mainScope's job.
     */
    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext
    private val mainScope = MainScope()
    /**
     * Adding Job() puts a fresh job with no parent in place of the job, so cancelling mainScope's
     * children does not stop render coroutines, and cancelling these does not stop polling.
     */
    private val renderScope = coroutineScope + Job()

    /**
     * Stays true across pause, so resume can tell whether to start polling again.
     */
    var isRunning: Boolean = false
        private set
    /**
     * Set by the first scheme response that has embeds; while true, loadBikes returns at once.
     */
    private var returnedBikes = false
    private var returnedSchemes = false
    private var schemes = arrayListOf<Link>()
    /**
     * Keyed by scheme link name and read through each item's scheme name; a missing key falls back
     * to a default Colours().
     */
    private var schemeBrands = hashMapOf<String, Colours>()
    /**
     * Called with true by enable and with false by disable.
     */
    var toggleCallback: ((Boolean) -> Unit) = {}

    /**
     * Created lazily, so the first use in connect builds it after injection has run.
     */
    private val bikeAdapter by lazy {
        MapMarkerAdapter<BikeShareVehicle>(
            coroutineScope,
            ::bikeMarkerUpdater,
            ::bikeMarkerSelected,
            { it.location.getLatLng() },
            { it.id },
            BikeShareVehicle::class.java
        )
    }
    private val stationAdapter by lazy {
        MapMarkerAdapter<BikeShareStation>(
            coroutineScope,
            ::stationMarkerUpdater,
            ::stationMarkerSelected,
            { it.location.getLatLng() },
            { it.id },
            BikeShareStation::class.java
        )
    }

    override fun connect(map: GoogleMap, activity: AppCompatActivity) {
        // Injection comes first because anything that touches apiHelper or renderer before it
        // would throw.
        exploreComponent(activity).inject(this)

        super.connect(map, activity)

        // MIN_ZOOM is 14f, so both adapters get 14; their zoom and z-index settings are made
        // before they are connected.
        bikeAdapter.minimumZoom = MIN_ZOOM.toInt()
        stationAdapter.minimumZoom = MIN_ZOOM.toInt()
        bikeAdapter.defaultZIndex = zIndex
        stationAdapter.defaultZIndex = zIndex
        bikeAdapter.connect(map, activity)
        stationAdapter.connect(map, activity)

        // Bike share starts only if the saved preference is on, and only after the schemes are
        // known, because loadBikes loops over them.
        loadSchemes {
            if (activity.mooseComponent().mapPreferences().isBikeShareEnabled)
                enable()
        }
    }

    /**
     * Calls enable while running, which cancels and clears, then polls again from scratch.
     */
    override fun resume() {
        if (isRunning) enable()
    }

    /**
     * Stops the polling coroutines in mainScope but keeps isRunning, so resume can start them
     * again.
     */
    override fun pause() {
        coroutineContext.cancelChildren()
    }

    override fun disconnect() {
        super.disconnect()
        coroutineContext.cancelChildren()
        bikeAdapter.disconnect()
        stationAdapter.disconnect()
    }

    override fun onBackPressed(): Boolean {
        if (dismissWindow()) return true
        return super.onBackPressed()
    }

    /**
     * Does nothing without an activity. If the scheme list is empty, isRunning still becomes true
     * but no poller starts.
     */
    fun enable() {
        if (activity == null) return
        // Resetting returnedBikes is what lets loadBikes start polling again instead of returning
        // early; the running pollers are cancelled so each scheme keeps a single one.
        if (isRunning) {
            coroutineContext.cancelChildren()
            isRunning = false
            returnedBikes = false
            bikeAdapter.clearAll()
            stationAdapter.clearAll()
        }

        isRunning = true
        activity?.mooseComponent()?.mapPreferences()?.isBikeShareEnabled = true
        toggleCallback(true)
        loadBikes()
    }

    /**
     * Clears both marker sets, so nothing from the stopped pollers stays on the map.
     */
    fun disable() {
        if (activity == null) return
        coroutineContext.cancelChildren()
        isRunning = false
        activity?.mooseComponent()?.mapPreferences()?.isBikeShareEnabled = false
        returnedBikes = false
        bikeAdapter.clearAll()
        stationAdapter.clearAll()
        toggleCallback(false)
    }

    /**
     * If no activity is attached before schemes arrive, the callback never runs.
     */
    private fun loadSchemes(callback: () -> Unit) {
        if (!returnedSchemes) {
            if (activity == null) return
            apiHelper.getBikeShareSchemes(this, {
                returnedSchemes = true
                // A missing links or schemes value becomes an empty list, so later loops simply do
                // nothing.
                schemes = it.links?.schemes ?: arrayListOf()
                callback()
            })
        } else {
            // Once schemes are known, the callback runs straight away.
            callback()
        }
    }

    /**
     * Starts one poller per scheme, each refreshing every REFRESH_TIME ms. Responses with no
     * embeds are skipped, and returnedBikes stays false until one arrives.
     */
    private fun loadBikes() {
        if (returnedBikes || activity == null) return
        for (link in schemes) {
            apiHelper.pollBikeShare(
                schemesUrl = link.href,
                refreshRate = REFRESH_TIME,
                service = this,
                onResponseCallback = { resp ->
                    if (resp.embeds == null) return@pollBikeShare
                    returnedBikes = true
                    schemeBrands[link.name!!] = resp.colours
                    resp.embeds!!.let {
                        // Vehicles come as a map of lists, so the lists are joined: entries of 3
                        // and 2 vehicles give one list of 5.
                        bikeAdapter.updateItemSet(
                            ArrayList(
                                it.vehicles.entries.flatMap { it.value }
                            )
                        )
                        stationAdapter.updateItemSet(it.stations)
                    }
                },
                sync = {}
            )

        }
    }

    /**
     * Drawing runs in renderScope, so a low-zoom camera idle can cancel it. A selected marker goes
     * to z-index 100 so it is drawn above the rest.
     */
    fun bikeMarkerUpdater(
        marker: Marker,
        item: BikeShareVehicle,
        location: LatLng,
        selected: Boolean,
        newMarker: Boolean
    ) {
        renderScope.launch {
            // The activity is checked inside the coroutine because it may have gone by the time
            // the coroutine runs.
            val activity = this@BikeShareMapOverlay.activity ?: return@launch
            renderer.renderVehicleMarker(
                context = activity,
                marker = marker,
                mapInfo = MapInfo(
                    visibleBounds = map?.visibleBounds(),
                    updatedCameraZoom = map?.cameraPosition?.zoom ?: 0f,
                    vehicle = item,
                    selected = selected
                ),
                brand = schemeBrands[item.links.scheme.name] ?: Colours()
            )
            marker.title = "${item.links.scheme.name} ${item.links.vehicletype.name}"
            marker.position = location
            marker.zIndex = if (selected) 100f else zIndex
        }
    }

    /**
     * First redraws the previous marker as unselected, whichever type its tag holds, then draws
     * the new one as selected.
     */
    fun bikeMarkerSelected(
        current: Marker?,
        marker: Marker?,
        newItem: BikeShareVehicle?
    ) {
        if (activity == null) return
        current?.also {
            (it.tag as? BikeShareVehicle)?.also { vehicle ->
                bikeMarkerUpdater(it, vehicle, vehicle.location.getLatLng(), false, false)
            }
            (it.tag as? BikeShareStation)?.also { station ->
                stationMarkerUpdater(it, station, station.location.getLatLng(), false, false)
            }
        }
        if (marker != null && newItem != null) {
            bikeMarkerUpdater(
                marker,
                newItem,
                newItem.location.getLatLng(),
                true,
                false
            )
        }
    }

    /**
     * Unlike bikeMarkerUpdater, this does not set zIndex; stationMarkerSelected sets it itself.
     */
    fun stationMarkerUpdater(
        marker: Marker,
        item: BikeShareStation,
        location: LatLng,
        selected: Boolean,
        newMarker: Boolean
    ) {
        renderScope.launch {
            val activity = this@BikeShareMapOverlay.activity ?: return@launch
            renderer.renderStationMarker(
                context = activity,
                marker = marker,
                mapInfo = MapInfo(
                    visibleBounds = map?.visibleBounds(),
                    updatedCameraZoom = map?.cameraPosition?.zoom ?: 0f,
                    vehicle = item,
                    selected = selected
                ),
                brand = schemeBrands[item.links.scheme.name] ?: Colours()
            )
            // The title pairs the scheme and station name with a localised text built from the
            // available count.
            marker.title =
                "${item.links.scheme.name} ${item.name}. " + str(R.string.bikeshare_available_accessibility, item.available)
            marker.position = location
        }
    }

    fun stationMarkerSelected(
        current: Marker?,
        marker: Marker?,
        newItem: BikeShareStation?
    ) {
        if (activity == null) return
        current?.also {
            (it.tag as? BikeShareStation)?.also { station ->
                stationMarkerUpdater(it, station, station.location.getLatLng(), false, false)
            }
            (it.tag as? BikeShareVehicle)?.also { vehicle ->
                bikeMarkerUpdater(it, vehicle, vehicle.location.getLatLng(), false, false)
            }
            // Set at once, outside the render coroutine, so the old station drops back even before
            // it is redrawn.
            it.zIndex = zIndex
        }
        if (marker != null) {
            if (newItem != null)
                stationMarkerUpdater(
                    marker,
                    newItem,
                    newItem.location.getLatLng(),
                    true,
                    false
                )
            // Raised even when newItem is null, so a tapped marker is still drawn on top.
            marker.zIndex = 100f
        }
    }

    override fun onCameraMove(viewport: LatLngBounds, zoom: Float, bearing: Float) {
        bikeAdapter.onCameraMove(viewport, zoom, bearing)
        stationAdapter.onCameraMove(viewport, zoom, bearing)
    }

    /**
     * For example, idling at zoom 13.5 is below 14, so pending marker drawing is cancelled.
     */
    override fun onCameraIdle(viewport: LatLngBounds, zoom: Float, bearing: Float) {
        bikeAdapter.onCameraIdle(viewport, zoom, bearing)
        stationAdapter.onCameraIdle(viewport, zoom, bearing)
        if (zoom < MIN_ZOOM) {
            renderScope.coroutineContext.cancelChildren()
        }
    }

    /**
     * Stations are checked first, then bikes. If neither adapter claims the marker, both
     * selections are cleared and null is returned, so the click is left to others.
     */
    override fun onMarkerClick(marker: Marker): Marker? {
        val clickedMarker = stationAdapter.markerClick(marker)
            ?: bikeAdapter.markerClick(marker).also {
                if (it == null) {
                    stationAdapter.deselectMarker()
                    bikeAdapter.deselectMarker()
                }
            } ?: return null

        activity?.let { activity ->
            with(activity.supportFragmentManager) {
                // When the fragment manager has saved its state or is destroyed, the marker still
                // counts as handled but no panel is shown.
                if (isStateSaved || isDestroyed) return clickedMarker

                var fragment = findFragmentById(R.id.bottom_sheet)
                map?.let { map ->
                    val modalWindow = fragment
                    // Whatever panel is there gets the current map and sheet before any decision
                    // to swap it.
                    if (modalWindow is ModalWindowFragment) {
                        modalWindow.map = map
                        modalWindow.bottomSheet = infoWindow!!
                    }

                    // A panel of the same kind is reused and set up again with the new item; any
                    // other panel is replaced.
                    if (clickedMarker.tag is BikeShareVehicle) {
                        (clickedMarker.tag as? BikeShareVehicle)?.let { bike ->
                            if (fragment !is BikeModalWindowFragment) {
                                fragment = BikeModalWindowFragment.newInstance(
                                    bike, infoWindow!!, map
                                )
                                beginTransaction()
                                    .replace(R.id.bottom_sheet, fragment!!)
                                    .commit()
                            } else {
                                (fragment as? BikeModalWindowFragment)?.bike = bike
                                ((fragment as? BikeModalWindowFragment))?.initialise()
                            }
                        }
                    } else if (clickedMarker.tag is BikeShareStation) {
                        (clickedMarker.tag as? BikeShareStation)?.let { station ->
                            if (fragment !is StationModalWindowFragment) {
                                fragment = StationModalWindowFragment.newInstance(
                                    station, infoWindow!!, map
                                )
                                beginTransaction()
                                    .replace(R.id.bottom_sheet, fragment!!)
                                    .commit()
                            } else {
                                (fragment as? StationModalWindowFragment)?.station = station
                                ((fragment as? StationModalWindowFragment))?.initialise()
                            }
                        }
                    }
                    // When the panel is destroyed, the adapter that owns its item drops the
                    // selection.
                    fragment?.let {
                        when (it) {
                            is StationModalWindowFragment -> it.destroyCallback = {
                                stationAdapter.deselectMarker()
                            }
                            is BikeModalWindowFragment -> it.destroyCallback = {
                                bikeAdapter.deselectMarker()
                            }
                        }
                    }
                }
            }
        }

        return clickedMarker
    }

    override fun onMapClick(point: LatLng) {
        bikeAdapter.deselectMarker()
        stationAdapter.deselectMarker()
        dismissWindow()
    }

    /**
     * Dismisses any ModalWindowFragment, but returns true only for the bike and station panels.
     * For those it also clears their adapter's selection, so onBackPressed falls through to super
     * for any other panel.
     */
    private fun dismissWindow(): Boolean {
        activity?.supportFragmentManager?.let {
            val modalWindow = it.findFragmentById(R.id.bottom_sheet)
            if (modalWindow is ModalWindowFragment) modalWindow.dismiss()

            if (modalWindow is BikeModalWindowFragment) {
                bikeAdapter.deselectMarker()
                return true
            }
            if (modalWindow is StationModalWindowFragment) {
                stationAdapter.deselectMarker()
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Milliseconds, passed to each poller as its refresh rate.
         */
        const val REFRESH_TIME = 60000L // 60 Seconds
        /**
         * Below this zoom, marker drawing is cancelled; the adapters get it as the whole number
         * 14.
         */
        val MIN_ZOOM = 14f
    }

}
