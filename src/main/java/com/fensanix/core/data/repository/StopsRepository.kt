package com.fensanix.core.data.repository

import com.fensanix.api.ApiResponse
import com.fensanix.api.HalApi
import com.fensanix.api.features.network.departures.DeparturesApiService
import com.fensanix.api.features.network.stops.Stop
import com.fensanix.api.features.network.stops.StopsApiService
import com.fensanix.framework.di.SharedAppScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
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
     * Emits the stop fetched from the API; a failed fetch emits nothing.
     */
    fun getStop(href: String): Flow<Stop> = flow {
        (stopsApi.getStop(href) as? ApiResponse.Success)?.let { emit(it.data) }
    }
}
