package com.fensanix.features.explore.api.provider

import androidx.appcompat.app.AppCompatActivity
import com.fensanix.api.features.network.vehicles.VehicleFeature
import com.fensanix.api.features.network.vehicles.VehiclesApiService
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.flow.Flow

/**
 * The live vehicles an href asks for, polled while collected, and what happens when one is tapped.
 */
abstract class VehiclesProvider(val api: VehiclesApiService) {

    abstract fun provideVehiclesFlow(href: String, viewport: LatLngBounds?): Flow<List<VehicleFeature>>

    open fun pause() {}

    open fun clear() {}

    open fun vehicleMarkerTapped(vehicle: VehicleFeature, map: GoogleMap, activity: AppCompatActivity) {}

    open fun vehicleMarkerDismissed(map: GoogleMap, activity: AppCompatActivity) {}
}
