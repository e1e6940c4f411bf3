/*
 * Fetches one vehicle by id inside the caller's coroutine scope and reports the outcome through a
 * success or an error callback.
 */
package com.fensanix.api.helper

import com.fensanix.api.ApiResponse
import com.fensanix.api.features.network.vehicles.Vehicle
import com.fensanix.api.features.network.vehicles.VehiclesApiService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VehiclesHelper @Inject constructor(private val vehiclesApi: VehiclesApiService) {

    /**
     * Loads one vehicle in the scope and hands it, or the error, to the callbacks.
     */
    fun getVehicle(
        id: String,
        coroutineScope: CoroutineScope,
        success: (Vehicle) -> Unit,
        error: (ApiResponse.Error) -> Unit
    ): Job = coroutineScope.launch {
        // The callback that matches the response type runs inside the launched coroutine, so it
        // runs on the scope's dispatcher rather than the caller's thread.
        when (val response = vehiclesApi.getVehicle(id)) {
            is ApiResponse.Success -> success(response.data)
            is ApiResponse.Error -> error(response)
        }
    }
}
