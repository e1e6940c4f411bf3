package com.fensanix.features.explore.api.helper

import com.fensanix.api.ApiResponse
import com.fensanix.api.Hal
import com.fensanix.api.features.network.vehicles.BikeShareApiResponse
import com.fensanix.api.features.network.vehicles.BikeShareApiService
import com.fensanix.api.features.network.vehicles.BikeShareSchemeApiLinks
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Loads the bike-share schemes, and polls a scheme's bikes and stations, in the scope given.
 */
class BikeShareHelper @Inject constructor(private val api: BikeShareApiService) {

    /**
     * The schemes document; a failure calls nothing.
     */
    fun getBikeShareSchemes(
        service: CoroutineScope,
        onResponseCallback: (Hal<Any, BikeShareSchemeApiLinks>) -> Unit
    ): Job = service.launch {
        (api.getSchemes() as? ApiResponse.Success)?.let { onResponseCallback(it.data) }
    }

    /**
     * The scheme's bikes and stations now and every [refreshRate] ms until the scope is cancelled:
     * each success goes to [onResponseCallback], and [sync] runs after every attempt.
     */
    fun pollBikeShare(
        schemesUrl: String,
        refreshRate: Long,
        service: CoroutineScope,
        onResponseCallback: (BikeShareApiResponse) -> Unit,
        sync: () -> Unit
    ): Job = service.launch {
        while (isActive) {
            (api.getBikeShare(schemesUrl) as? ApiResponse.Success)?.let { onResponseCallback(it.data) }
            sync()
            delay(refreshRate)
        }
    }
}
