/*
 * Sets bike-share marker icons through circleIcon, coloured by getBackgroundOrDefault on the given
 * Colours. Vehicles are 14 dp (24 when selected) and stations 22 dp (32 when selected).
 */
package com.fensanix.moose.ui.markers

import android.content.Context
import com.fensanix.api.features.common.Colours
import com.fensanix.api.models.MapInfo
import com.fensanix.framework.util.getBackgroundOrDefault
import com.google.android.gms.maps.model.Marker
import javax.inject.Inject

/**
 * Draws bike-share markers in their scheme's colour: bikes small, stations larger, the selected
 * one larger still.
 */
class MicroMobilityRenderer @Inject constructor() {

    fun renderVehicleMarker(context: Context, marker: Marker, mapInfo: MapInfo, brand: Colours) {
        marker.icon = circleIcon(if (mapInfo.selected) 24f else 14f, brand.getBackgroundOrDefault(context))
        // A centre anchor puts the middle of the circle on the map position rather than its bottom
        // edge.
        marker.setAnchor(0.5f, 0.5f)
    }

    fun renderStationMarker(context: Context, marker: Marker, mapInfo: MapInfo, brand: Colours) {
        marker.icon = circleIcon(if (mapInfo.selected) 32f else 22f, brand.getBackgroundOrDefault(context))
        marker.setAnchor(0.5f, 0.5f)
    }
}
