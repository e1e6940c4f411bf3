/*
 * Polls a vehicles endpoint until the collecting coroutine is cancelled. Each successful
 * response's vehicle list is emitted into the flow, any other response is dropped without
 * emitting, and every pass waits ten seconds before requesting again.
 */
package com.fensanix.features.explore.api.provider

import com.fensanix.api.ApiResponse
import com.fensanix.api.features.network.vehicles.VehicleFeature
import com.fensanix.framework.util.asCoordinate
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

suspend fun FlowCollector<List<VehicleFeature>>.pollVehicles(
    href: String,
    viewport: LatLngBounds?,
    provider: VehiclesProvider
) {
    while (currentCoroutineContext().isActive) {
        // Picks the separator so the bounds join an href that already has a query, so "/v?line=4"
        // gets "&" and "/v" gets "?". The separator is appended even when the viewport is null and
        // the bounds are empty.
        val prefix = if (href.indexOf("?") == -1) "?" else "&"
        val bounds = if (viewport == null) "" else {
            // The box is sent as two corners built from the viewport's north-east and south-west
            // points. North-west pairs the north-east latitude with the south-west longitude, and
            // south-east pairs the south-west latitude with the north-east longitude.
            val northWest = "${viewport.northeast.latitude.asCoordinate()},${viewport.southwest.longitude.asCoordinate()}"
            val southEast = "${viewport.southwest.latitude.asCoordinate()},${viewport.northeast.longitude.asCoordinate()}"
            "bounds[]=$northWest&bounds[]=$southEast"
        }

        when (val result = provider.api.getVehicles("$href$prefix$bounds")) {
            is ApiResponse.Success -> {
                emit(result.data.vehicles)
            }
            else -> {
            }
        }

        // delay is cancellable, so cancelling the scope during the wait ends the loop without
        // another request.
        delay(10000)
    }
}
