package com.fensanix.api.models

import com.google.android.gms.maps.model.LatLngBounds

/**
 * What a marker renderer needs to draw one item: the map's bearing, zoom and visible box, the
 * item, and its state.
 */
data class MapInfo(
    val bearing: Float = 0f,
    val updatedCameraZoom: Float,
    val visibleBounds: LatLngBounds?,
    val vehicle: Any,
    val selected: Boolean,
    val favourite: Boolean = false,
    val isNewMarker: Boolean = false
)
