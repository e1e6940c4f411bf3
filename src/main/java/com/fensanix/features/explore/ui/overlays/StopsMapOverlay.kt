/*
 * Shows map stops as markers for the visible area and opens a bottom-sheet window for the selected
 * stop. Each camera idle may trigger a bounding-box stop search through stopsHelper, and the
 * results go to a MapMarkerAdapter. The adapter creates or recycles markers and calls back into
 * stopMarkerUpdater to draw each one and into stopMarkerSelected when the selection changes. A
 * favourites flow keeps a cache of favourite hrefs and redraws the markers whose favourite state
 * may have changed. connect must run first because it injects the fields and connects the adapter,
 * and disconnect cancels the request, the flow and the adapter.
 */
package com.fensanix.features.explore.ui.overlays

import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.api.features.network.stops.Stop
import com.fensanix.api.helper.StopsHelper
import com.fensanix.api.models.MapInfo
import com.fensanix.core.data.repository.FavouritesRepository
import com.fensanix.features.explore.di.exploreComponent
import com.fensanix.features.explore.ui.info.StopModalWindowFragment
import com.fensanix.framework.ui.BaseActivity
import com.fensanix.framework.util.asCoordinate
import com.fensanix.framework.util.showSnackbar
import com.fensanix.locales.str
import com.fensanix.mapping.ui.fragment.ModalWindowFragment
import com.fensanix.mapping.ui.overlay.MapOverlay
import com.fensanix.mapping.ui.util.clamp
import com.fensanix.mapping.ui.util.distanceTo
import com.fensanix.mapping.ui.util.getLatLng
import com.fensanix.mapping.ui.util.visibleBounds
import com.fensanix.moose.R
import com.fensanix.moose.ui.markers.StopMarkerRenderer
import com.fensanix.moose.util.MapMarkerAdapter
import com.fensanix.moose.util.toAbsHref
import com.fensanix.moose.util.toAbsLink
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class StopsMapOverlay : MapOverlay() {
    companion object {
        /**
         * Below this zoom no search runs, markers are cleared and pending renders are cancelled;
         * the adapter gets it as an Int at connect, so 15f becomes 15.
         */
        var MIN_ZOOM = 15f
    }

    @Inject
    lateinit var renderer: StopMarkerRenderer

    @Inject
    lateinit var stopsHelper: StopsHelper

    @Inject
    lateinit var favouritesRepository: FavouritesRepository

    /**
     * Bearing last used for rendering, passed into every MapInfo and refreshed by onCameraMove.
     */
    private var lastBearing = 0f
    /**
     * lastCenter and lastZoom describe the last successful search and are written only in its
     * success callback.
     */
    private var lastCenter = LatLng(0.0, 0.0)
    private var lastZoom = 0f
    /**
     * Starts as a fresh Job so searchForStops can cancel it before any request has been made.
     */
    private var currentApiTask: Job = Job()
    /**
     * A child Job of the overlay scope, so cancelChildren on zoom-out drops pending marker renders
     * without ending coroutineScope itself.
     */
    private val renderScope = coroutineScope + Job()
    private var favoritesFlow: Job? = null
    /**
     * The adapter keys stops by atcoCode and places them by location, which yields null for a stop
     * without a location.
     */
    private val markerAdapter by lazy {
        MapMarkerAdapter(coroutineScope, this::stopMarkerUpdater, this::stopMarkerSelected, { it.location?.getLatLng() }, { it.atcoCode }, Stop::class.java)
    }
    /**
     * Hrefs of favourite stops, read by stopMarkerUpdater when each render runs.
     */
    private val favouriteStopsCache = arrayListOf<String>()
    private var selectedMarker: Marker?
    get() = markerAdapter.selectedMarker
    set(value) {
        val current = markerAdapter.selectedMarker
        markerAdapter.selectedMarker = value
        // The old and new markers are passed on so that stopMarkerSelected can redraw both.
        markerAdapter.markerSelected(current, value, value?.tag as? Stop)
    }

    override fun connect(map: GoogleMap, activity: AppCompatActivity) {
        // Injection comes before super.connect and adapter setup so that the renderer, helper and
        // repository are ready for the first render.
        activity.exploreComponent().inject(this)
        super.connect(map, activity)
        markerAdapter.connect(map, activity)
        markerAdapter.minimumZoom = MIN_ZOOM.toInt()
        markerAdapter.defaultZIndex = zIndex
        markerAdapter.recycleItems = true
        lastBearing = map.cameraPosition.bearing

        // set up favourites cache
        favouriteStopsCache.clear()
        // Seeded synchronously so that markers drawn before the flow's first emission already know
        // their favourite state.
        favouriteStopsCache.addAll(favouritesRepository.favourites.stops.map { it.href })

        // dismiss any existing stop windows
        activity.supportFragmentManager.let {
            val existing = it.findFragmentById(R.id.bottom_sheet)
            if (existing is StopModalWindowFragment)
                // commitAllowingStateLoss lets the stale window be removed even after the activity
                // has saved its state.
                it.beginTransaction().remove(existing).commitAllowingStateLoss()
        }

        // when the favourites change, update the cache and re-render the markers
        // of every stop whose favourite state may have changed
        favoritesFlow?.cancel()
        // Any earlier collection is cancelled first, so calling connect again leaves only one
        // collector.
        favoritesFlow = favouritesRepository.favouritesFlow()
            .flowWithLifecycle(activity.lifecycle)
            .onEach { favourites ->
                // calculate stops that have finished being favourited
                val current = favourites.stops.map { it.href }
                // Example: a cache of {A,B} and new favourites {B,C} give unfavourited {A} and
                // changedStops {A,B,C}, so A, B and C are all redrawn.
                val unfavourited = favouriteStopsCache - current.toSet()
                favouriteStopsCache.clear()
                favouriteStopsCache.addAll(current)

                // now get a list of every stop that's both currently still favourite, and no
                // longer favourite (so that every relevant stop could have at least one visual
                // update)
                val changedStops = (current + unfavourited).toSet()
                // Loaded stops are matched by their toAbsHref form, and each must have a location
                // because of the non-null assertion.
                markerAdapter.loadedItems.asSequence()
                    .filter { changedStops.contains(it.href.toAbsHref()) }
                    .map { s -> markerAdapter.findMarkerForItem(s)?.let { it to s } }
                    .filterNotNull()
                    .forEach { (marker, item) ->
                        markerAdapter.markerUpdater(marker, item, item.location!!.getLatLng(), marker == selectedMarker, false)
                    }
            }
            .launchIn(activity.lifecycleScope)

        // fire off an initial stops search
        searchForStops()
    }

    override fun disconnect() {
        super.disconnect()
        currentApiTask.cancel()
        favoritesFlow?.cancel()
        markerAdapter.disconnect()
    }

    override fun onBackPressed(): Boolean {
        if (dismissWindow())
            return true
        return super.onBackPressed()
    }

    fun stopMarkerUpdater(
        marker: Marker,
        item: Stop,
        location: LatLng,
        selected: Boolean,
        newMarker: Boolean
    ) {
        // The favourite check and camera values are read when the coroutine runs, not when it is
        // scheduled; zoom falls back to 0 if the map is gone.
        renderScope.launch {
            val activity = activity ?: return@launch
            val favourite = favouriteStopsCache.contains(item.href.toAbsLink().href)
            val mapInfo = activity.let {
                val map = map
                val bounds = map?.visibleBounds()
                MapInfo(lastBearing, map?.cameraPosition?.zoom ?: 0f, bounds, item, selected, favourite, isNewMarker = newMarker)
            }
            renderer.renderMarker(marker, mapInfo)
            // The title combines name, type, a localized label and the bearing text.
            marker.title = "${item.commonName} ${item.stopType} ${
                R.string.content_description_journey_stop.str()
            } ${item.bearing.stringRes.str()}"
            marker.position = location
        }
    }

    /**
     * Nothing happens without an activity. The previous marker is redrawn unselected and returned
     * to the overlay's zIndex, while the new one is drawn selected and lifted to 100 so it sits on
     * top.
     */
    fun stopMarkerSelected(current: Marker?, marker: Marker?, newItem: Stop?){
        activity?.let {
            current?.let {
                val item = current.tag as? Stop
                item?.let {
                    stopMarkerUpdater(current, it, it.location!!.getLatLng(), false, false)
                    current.zIndex = zIndex
                }
            }
            marker?.let {
                newItem?.let {
                    stopMarkerUpdater(marker, newItem, newItem.location!!.getLatLng(), true, false)
                    marker.zIndex = 100f
                }
            }
        }
    }

    private fun searchForStops(){
        // An in-flight request is cancelled even when the checks below start none; because
        // lastCenter is then unchanged, the next idle compares against the last successful search.
        currentApiTask.cancel()

        map?.let { map ->
            val bounds = map.visibleBounds(100f)
            val zoom = map.cameraPosition.zoom
            val center = map.cameraPosition.target

            // only search again once the map centre has moved far enough, or the map has zoomed out
            if (!(center.clamp().distanceTo(lastCenter.clamp()) < 100f) || zoom < lastZoom) {
                // The centre test is negated rather than written as ">= 100f", so a NaN distance
                // still triggers a search. lastCenter and lastZoom are set only on success, so a
                // failed or cancelled request is retried on the next camera idle.
                if (zoom < MIN_ZOOM) {
                    // lastCenter and lastZoom are left as they are.
                    markerAdapter.clearMarkers(bounds)
                    return
                }

                // The box's top-left is the north latitude with the west longitude, and its
                // bottom-right is the south latitude with the east longitude, each written as
                // "lat,lng".
                val topLeftLat = bounds.northeast.latitude.asCoordinate()
                val topLeftLng = bounds.southwest.longitude.asCoordinate()
                val bottomRightLat = bounds.southwest.latitude.asCoordinate()
                val bottomRightLng = bounds.northeast.longitude.asCoordinate()

                val topLeft = "$topLeftLat,$topLeftLng"
                val bottomRight = "$bottomRightLat,$bottomRightLng"
                // The request runs in the activity's lifecycleScope. A null embeds list becomes
                // empty, and updateItemSet then receives no stops.
                currentApiTask = stopsHelper.getStops(
                    boundingBoxTopLeft = topLeft,
                    boundingBoxBottomRight = bottomRight,
                    coroutineScope = activity!!.lifecycleScope,
                    success = { resp ->
                        lastCenter = center
                        lastZoom = zoom
                        val stops = resp.embeds?.stops ?: arrayListOf()
                        markerAdapter.updateItemSet(stops)
                    },
                    failure = { error -> error.showSnackbar((activity as BaseActivity).snackbar) }
                )
            }
        }
    }

    /**
     * The adapter sees the new viewport before the search decides whether to fetch, and renders
     * are cancelled last.
     */
    override fun onCameraIdle(viewport: LatLngBounds, zoom: Float, bearing: Float) {
        markerAdapter.onCameraIdle(viewport, zoom, bearing)
        searchForStops()
        if (zoom < MIN_ZOOM)
            renderScope.coroutineContext.cancelChildren()
    }

    override fun onCameraMove(viewport: LatLngBounds, zoom: Float, bearing: Float) {
        // The raw difference is used, so a move from 350 to 5 counts as 345 and triggers a
        // re-render although the turn is only 15 degrees.
        if (abs(lastBearing - bearing) >= 10) {
            lastBearing = bearing
            markerAdapter.requestRender()
        }
    }

    /**
     * Adds the stop to the loaded items unless one with the same atcoCode is already there, so
     * there are no duplicates.
     */
    fun selectStop(stop: Stop) {
        map?.let { map ->
            if (!markerAdapter.loadedItems.any { it.atcoCode == stop.atcoCode }) {
                markerAdapter.loadedItems.add(stop)
            }

            val newMarker = markerAdapter.findMarkerForItem(stop) ?: run {
                // With no existing marker, one is created at zIndex 100 with a 1x1 placeholder
                // icon, tagged with the stop and rendered as both selected and new.
                val meta = map.addMarker(
                    MarkerOptions()
                        .position(stop.location!!.getLatLng())
                        .icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)))
                        .zIndex(100f)
                )!!
                meta.tag = stop
                stopMarkerUpdater(meta, stop, stop.location!!.getLatLng(), true, true)
                meta
            }
            // The marker is registered as visible and then goes through the normal click path,
            // which opens its window.
            markerAdapter.visibleMarkers.add(newMarker)
            onMarkerClick(newMarker)
        }
    }

    override fun onMarkerClick(marker: Marker?): Marker? {
        // The adapter decides which marker becomes selected; null means deselect.
        val selected = markerAdapter.markerClick(marker)

        if (selected == null) {
            markerAdapter.deselectMarker(selectedMarker)
        } else {
            selectedMarker = selected
            (selected.tag as? Stop)?.let { stop ->
                activity?.let { activity ->
                    map?.let { map ->
                        if (!activity.supportFragmentManager.run { isStateSaved || isDestroyed }) {
                            var existingFragment = activity.supportFragmentManager.findFragmentById(R.id.bottom_sheet)
                            if (existingFragment is StopModalWindowFragment) {
                                // An open stop window is reused by pointing it at the new stop and
                                // marker and reconnecting it; any other modal window is dismissed
                                // and replaced.
                                existingFragment.stopHref = stop.href
                                existingFragment.selectedMarker = selectedMarker
                                existingFragment.connect(infoWindow!!, map)
                            } else {
                                (existingFragment as? ModalWindowFragment)?.dismiss()
                                val newFragment = StopModalWindowFragment.newInstance(stop, infoWindow!!, map, selectedMarker)
                                existingFragment = newFragment
                                activity.supportFragmentManager.beginTransaction()
                                    .replace(R.id.bottom_sheet, newFragment)
                                    .commit()
                            }

                            (existingFragment as? ModalWindowFragment)?.destroyCallback = { markerAdapter.deselectMarker() }
                        }
                    }
                }
            }
        }
        return selected
    }

    /**
     * A tap on the map clears the selection and closes the stop window, while a long press only
     * clears the selection.
     */
    override fun onMapClick(latLng: LatLng?) {
        markerAdapter.deselectMarker(selectedMarker)
        dismissWindow()
    }

    override fun onMapLongClick(latLng: LatLng?) {
        markerAdapter.deselectMarker(selectedMarker)
    }

    /**
     * Returns true only when a stop window was found and dismissed, which lets onBackPressed
     * consume the back press.
     */
    private fun dismissWindow(): Boolean {
        activity?.let { activity ->
            activity.supportFragmentManager.let { manager ->
                val existingFragment = manager.findFragmentById(R.id.bottom_sheet)
                if (existingFragment is StopModalWindowFragment) {
                    markerAdapter.deselectMarker(selectedMarker)
                    existingFragment.dismiss()
                    return true
                }
            }
        }
        return false
    }
}
