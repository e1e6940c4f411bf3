package com.fensanix.moose.ui.markers

import android.graphics.Color
import com.fensanix.api.models.MapInfo
import com.google.android.gms.maps.model.Marker
import javax.inject.Inject

/**
 * Draws a stop's marker: favourites stand out, the selected stop is larger, and stops grow as the
 * camera comes closer.
 */
class StopMarkerRenderer @Inject constructor() {

    fun renderMarker(marker: Marker, mapInfo: MapInfo) {
        val colour = when {
            mapInfo.favourite -> FAVOURITE
            mapInfo.selected -> SELECTED
            else -> STOP
        }
        val size = (mapInfo.updatedCameraZoom - 12f).coerceIn(2f, 6f) * 4f + if (mapInfo.selected) 12f else 0f
        marker.icon = circleIcon(size, colour)
        marker.setAnchor(0.5f, 0.5f)
    }

    private companion object {
        val STOP = Color.rgb(0x1E, 0x5A, 0xA8)
        val SELECTED = Color.rgb(0x0B, 0x2A, 0x55)
        val FAVOURITE = Color.rgb(0xE0, 0x8A, 0x00)
    }
}
