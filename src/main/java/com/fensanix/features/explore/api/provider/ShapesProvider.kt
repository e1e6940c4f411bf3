package com.fensanix.features.explore.api.provider

import androidx.appcompat.app.AppCompatActivity
import com.fensanix.api.features.network.lines.Line
import com.google.android.gms.maps.GoogleMap

/**
 * Draws the routes of [items] on the map.
 */
abstract class ShapesProvider {

    val items = ArrayList<Line>()

    abstract fun displayShapes(map: GoogleMap, activity: AppCompatActivity)

    /** Removes the routes drawn. */
    abstract fun clear()
}
