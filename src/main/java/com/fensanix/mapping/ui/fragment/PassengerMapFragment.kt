package com.fensanix.mapping.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.fensanix.mapping.ui.overlay.MapOverlay
import com.fensanix.mapping.ui.util.visibleBounds
import com.fensanix.mapping.ui.util.zoomTo
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng

/**
 * The map of a screen: it opens on the centre it is given and hands the camera's moves and the
 * user's taps on to its overlays (a marker tap goes to every overlay; it is consumed when one of
 * them selects the marker) and to the screen's click callbacks.
 */
class PassengerMapFragment : Fragment() {

    private var googleMap: GoogleMap? = null
    private val pendingCallbacks = mutableListOf<(GoogleMap) -> Unit>()
    private var overlays: List<MapOverlay> = emptyList()
    private var mapClick: ((GoogleMap, LatLng?) -> Unit)? = null
    private var mapLongClick: ((GoogleMap, LatLng?) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MapView(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as MapView).getMapAsync { map ->
            map.zoomTo(arguments?.getParcelable(ARG_CENTER) ?: LatLng(0.0, 0.0), DEFAULT_ZOOM)
            map.setOnCameraMoveListener {
                overlays.forEach { it.onCameraMove(map.visibleBounds(), map.cameraPosition.zoom, map.cameraPosition.bearing) }
            }
            map.setOnCameraIdleListener {
                overlays.forEach { it.onCameraIdle(map.visibleBounds(), map.cameraPosition.zoom, map.cameraPosition.bearing) }
            }
            map.setOnMarkerClickListener { marker -> overlays.map { it.onMarkerClick(marker) }.any { it != null } }
            map.setOnMapClickListener { point ->
                overlays.forEach { it.onMapClick(point) }
                mapClick?.invoke(map, point)
            }
            map.setOnMapLongClickListener { point ->
                overlays.forEach { it.onMapLongClick(point) }
                mapLongClick?.invoke(map, point)
            }
            googleMap = map
            overlays.forEach { it.connect(map, requireActivity() as AppCompatActivity) }
            pendingCallbacks.toList().also { pendingCallbacks.clear() }.forEach { it(map) }
        }
    }

    /** Runs the callback with the map now, or once the map is ready. */
    fun map(callback: (GoogleMap) -> Unit) {
        googleMap?.let(callback) ?: pendingCallbacks.add(callback)
    }

    fun map(): GoogleMap? = googleMap

    /** Disconnects the overlays there were and connects these. */
    fun setOverlays(overlays: List<MapOverlay>) {
        this.overlays.forEach { it.disconnect() }
        this.overlays = overlays
        googleMap?.let { map -> overlays.forEach { it.connect(map, requireActivity() as AppCompatActivity) } }
    }

    fun setMapClick(callback: (GoogleMap, LatLng?) -> Unit) {
        mapClick = callback
    }

    fun setMapLongClick(callback: (GoogleMap, LatLng?) -> Unit) {
        mapLongClick = callback
    }

    fun setMyLocationEnabled(enabled: Boolean) {
        googleMap?.isMyLocationEnabled = enabled
    }

    /** True when an overlay handled the back press. */
    fun onBackPressed(): Boolean = overlays.any { it.onBackPressed() }

    override fun onResume() {
        super.onResume()
        overlays.forEach { it.resume() }
    }

    override fun onPause() {
        overlays.forEach { it.pause() }
        super.onPause()
    }

    override fun onDestroyView() {
        overlays.forEach { it.disconnect() }
        googleMap = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_CENTER = "center"
        const val DEFAULT_ZOOM = 15f

        fun newInstance(center: LatLng) = PassengerMapFragment().apply { arguments = bundleOf(ARG_CENTER to center) }
    }
}
