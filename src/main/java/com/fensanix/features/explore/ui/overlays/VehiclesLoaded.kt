package com.fensanix.features.explore.ui.overlays

import androidx.appcompat.app.AppCompatActivity
import com.fensanix.api.features.network.vehicles.VehicleFeature

/**
 * What the screen does with each batch of polled vehicles: the overlay's markers follow them.
 */
@Suppress("UnusedReceiverParameter")
fun AppCompatActivity.onVehiclesLoaded(overlay: LiveVehiclesMapOverlay): suspend (List<VehicleFeature>) -> Unit = { vehicles ->
    LiveVehiclesMarkers.markerAdapter(overlay).updateItemSet(vehicles)
}
