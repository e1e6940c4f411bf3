package com.fensanix.moose.ui.markers

import android.content.Context
import android.graphics.Color
import com.fensanix.api.features.network.vehicles.VehicleFeature
import com.fensanix.api.models.MapInfo
import com.google.android.gms.maps.model.Marker
import javax.inject.Inject

/**
 * Draws a live vehicle's marker, turned to the vehicle's heading on the map; the selected one is
 * larger.
 */
class VehicleMarkerRenderer @Inject constructor() {

    @Suppress("UNUSED_PARAMETER")
    fun renderMarker(context: Context, marker: Marker, mapInfo: MapInfo) {
        marker.icon = circleIcon(if (mapInfo.selected) 32f else 22f, VEHICLE)
        (mapInfo.vehicle as? VehicleFeature)?.properties?.bearing?.let { marker.rotation = it - mapInfo.bearing }
    }

    private companion object {
        val VEHICLE = Color.rgb(0x0A, 0x7D, 0x3C)
    }
}
