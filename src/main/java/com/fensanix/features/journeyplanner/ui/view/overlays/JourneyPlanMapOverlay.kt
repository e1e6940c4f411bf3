/*
 * Keeps one marker per located step of the plan on a Google map and moves the camera to a step on
 * request. Setting steps or connecting to a map redraws everything, and disconnecting removes the
 * markers.
 */
package com.fensanix.features.journeyplanner.ui.view.overlays

import androidx.appcompat.app.AppCompatActivity
import com.fensanix.features.journeyplanner.api.PlanStep
import com.fensanix.mapping.ui.overlay.MapOverlay
import com.fensanix.mapping.ui.util.asLatLng
import com.fensanix.mapping.ui.util.zoomTo
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import javax.inject.Inject

/**
 * Marks where each step of the plan being viewed starts, and moves the map to a step.
 */
class JourneyPlanMapOverlay @Inject constructor() : MapOverlay() {

    private val markers = mutableListOf<Marker>()

    var steps: List<PlanStep> = emptyList()
        set(value) {
            field = value
            draw()
        }

    override fun connect(map: GoogleMap, activity: AppCompatActivity) {
        super.connect(map, activity)
        // Steps may have been set while no map was attached, when draw returned early, so drawing
        // here shows them.
        draw()
    }

    override fun disconnect() {
        clear()
        super.disconnect()
    }

    /**
     * Centres the map on where the step starts.
     */
    fun focus(step: PlanStep) {
        // A step without a location, such as a walk with an empty path, leaves the camera where it
        // is. A missing map does the same.
        step.location()?.let { map?.zoomTo(it, STEP_ZOOM, animate = true) }
    }

    private fun clear() {
        markers.forEach { it.remove() }
        markers.clear()
    }

    private fun draw() {
        val map = map ?: return
        // Clearing first keeps markers from piling up each time steps are set again.
        clear()
        steps.forEach { step ->
            step.location()?.let { location ->
                map.addMarker(MarkerOptions().position(location).title(step.instruction.toString()))?.let { markers += it }
            }
        }
    }

    /**
     * Walks and boardings use the first point of their path, which is null when the path is empty.
     * As an expression, the when must name every PlanStep subtype to compile.
     */
    private fun PlanStep.location(): LatLng? = when (this) {
        is PlanStep.LeaveAt -> latLng
        is PlanStep.Walk -> path.firstOrNull()?.asLatLng()
        is PlanStep.StopBoard -> tripPath.firstOrNull()?.asLatLng()
        is PlanStep.StopGetOff -> latLng
        is PlanStep.Destination -> latLng
    }

    companion object {
        private const val STEP_ZOOM = 17f
    }
}
