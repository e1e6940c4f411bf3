package com.fensanix.features.explore.api.provider

import com.fensanix.api.features.network.vehicles.VehicleFeature
import com.fensanix.api.features.network.vehicles.VehiclesApiService
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The vehicles of the lines in the href, in the viewport, polled every 10 s.
 */
class LineVehiclesProvider(api: VehiclesApiService) : VehiclesProvider(api) {

    override fun provideVehiclesFlow(href: String, viewport: LatLngBounds?): Flow<List<VehicleFeature>> =
        flow { pollVehicles(href, viewport, this@LineVehiclesProvider) }
}
