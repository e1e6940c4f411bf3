package com.fensanix.core.data.repository

import com.fensanix.api.ApiResponse
import com.fensanix.api.Hal
import com.fensanix.api.HalApi
import com.fensanix.api.Links
import com.fensanix.api.features.network.departures.DeparturesApiService
import com.fensanix.api.features.network.stops.Stop
import com.fensanix.api.features.network.stops.StopVisitsApiEmbeds
import com.fensanix.api.features.network.stops.StopsApiService
import com.fensanix.framework.di.SharedAppScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Stops by href, and the departures the stop screens show.
 */
class StopsRepository @Inject constructor(
    @HalApi private val stopsApi: StopsApiService,
    @HalApi private val departuresApi: DeparturesApiService,
    @SharedAppScope private val externalScope: CoroutineScope
) {
    /**
     * Emits the stop fetched from the API, then again as it is refreshed while collected: once
     * straight away, then every [REFRESH_MILLIS]; a failed fetch emits nothing.
     */
    fun getStop(href: String): Flow<Stop> = flow {
        var refreshes = 0
        while (true) {
            (stopsApi.getStop(href) as? ApiResponse.Success)?.let { emit(it.data) }
            if (refreshes++ > 0) delay(REFRESH_MILLIS)
        }
    }

    /**
     * The visits at a stop, from its visits link.
     */
    suspend fun getVisits(href: String): ApiResponse<Hal<StopVisitsApiEmbeds, Links>> = departuresApi.getVisits(href)

    companion object {
        const val REFRESH_MILLIS = 30_000L
    }
}
