package com.fensanix.api.features.network.vehicles

/**
 * A scheme's bikes, grouped by vehicle type, and its docking stations.
 */
data class BikeShareApiEmbeds(
    val vehicles: Map<String, List<BikeShareVehicle>> = emptyMap(),
    val stations: ArrayList<BikeShareStation> = arrayListOf()
)
