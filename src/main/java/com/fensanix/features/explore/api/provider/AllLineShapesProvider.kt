/*
 * Draws route polylines on a map for each line in items. displayShapes clears any earlier drawing,
 * then fetches each line's shapes one after another in the activity's lifecycle scope. It adds one
 * polyline per non-empty line string. clear cancels that fetch and removes every polyline added so
 * far, so the two methods share the job and polylines fields.
 */
package com.fensanix.features.explore.api.provider

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.fensanix.api.ApiResponse
import com.fensanix.api.features.geojson.ShapeApiService
import com.fensanix.framework.util.getBackgroundOrDefault
import com.fensanix.mapping.ui.util.getLatLng
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Draws the route of every line that has a shapes link, in the line's colour.
 */
class AllLineShapesProvider(private val api: ShapeApiService) : ShapesProvider() {

    private val polylines = mutableListOf<Polyline>()
    private var job: Job = Job()

    override fun displayShapes(map: GoogleMap, activity: AppCompatActivity) {
        // Cancels the earlier job before starting a new one, so an older fetch cannot add lines
        // after this call.
        clear()
        // Takes a snapshot of items, so later changes to items do not affect this run.
        val lines = items.toList()
        job = activity.lifecycleScope.launch {
            lines.forEach { line ->
                val href = line.links.shapes?.href ?: return@forEach
                val shapes = (api.getShapes(href) as? ApiResponse.Success)?.data ?: return@forEach
                shapes.features.mapNotNull { it.geometry?.lineString?.takeIf(List<*>::isNotEmpty) }.forEach { points ->
                    polylines += map.addPolyline(
                        PolylineOptions().addAll(points.map { it.getLatLng() }).color(line.colors.getBackgroundOrDefault(activity))
                    )
                }
            }
        }
    }

    override fun clear() {
        job.cancel()
        polylines.forEach { it.remove() }
        polylines.clear()
    }
}
