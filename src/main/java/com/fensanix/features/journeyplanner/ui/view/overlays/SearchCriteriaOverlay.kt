package com.fensanix.features.journeyplanner.ui.view.overlays

import androidx.appcompat.app.AppCompatActivity
import com.fensanix.features.journeyplanner.ui.viewmodel.JourneyPoint
import com.fensanix.features.journeyplanner.ui.viewmodel.SearchCriteria
import com.fensanix.mapping.ui.overlay.MapOverlay
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import javax.inject.Inject

/**
 * Marks the search's origin, destination and the point looked up on the map. The looked-up point's
 * marker carries it as its tag and opens its info window, where it can be made either end.
 */
class SearchCriteriaOverlay @Inject constructor() : MapOverlay() {

    private val markers = mutableListOf<Marker>()

    var criteria: SearchCriteria = SearchCriteria()
        set(value) {
            field = value
            draw()
        }

    override fun connect(map: GoogleMap, activity: AppCompatActivity) {
        super.connect(map, activity)
        draw()
    }

    override fun disconnect() {
        clear()
        super.disconnect()
    }

    private fun clear() {
        markers.forEach { it.remove() }
        markers.clear()
    }

    private fun draw() {
        val map = map ?: return
        clear()
        criteria.origin?.let { mark(map, it) }
        criteria.destination?.let { mark(map, it) }
        criteria.result?.let { result -> mark(map, result)?.apply { tag = result }?.showInfoWindow() }
    }

    private fun mark(map: GoogleMap, point: JourneyPoint): Marker? =
        map.addMarker(MarkerOptions().position(point.location).title(point.label))?.also { markers += it }
}
