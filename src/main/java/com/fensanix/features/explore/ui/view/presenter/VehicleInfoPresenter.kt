/*
 * Fills the vehicle sheet's title and details from a Vehicle each time it is invoked.
 */
package com.fensanix.features.explore.ui.view.presenter

import com.fensanix.api.features.network.vehicles.Vehicle
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.framework.util.setTextWithVisibility
import com.fensanix.locales.str
import com.fensanix.moose.R
import com.fensanix.moose.databinding.InfoVehicleModalBinding

/**
 * Fills the vehicle sheet: where the vehicle is heading, and its operator and direction.
 */
class VehicleInfoPresenter : Function3<InfoVehicleModalBinding, Vehicle, Map<ConfigFeatureKey, Boolean?>, Unit> {

    override fun invoke(binding: InfoVehicleModalBinding, vehicle: Vehicle, features: Map<ConfigFeatureKey, Boolean?>) {
        // Falls back to the vehicle id when the destination is blank.
        binding.vehicleTitle.text = vehicle.destination.ifBlank { vehicle.id }
        // If operator and direction are both non-blank, the two are formatted together; if only
        // one is, it is shown alone. For example, operator "A" with a blank direction yields "A",
        // and when both are blank null is passed.
        binding.vehicleDetails.setTextWithVisibility(
            listOf(vehicle.operator, vehicle.direction).filter { it.isNotBlank() }
                .takeIf { it.size == 2 }?.let { str(R.string.vehicle_details, it[0], it[1]) }
                ?: listOf(vehicle.operator, vehicle.direction).firstOrNull { it.isNotBlank() }
        )
    }
}
