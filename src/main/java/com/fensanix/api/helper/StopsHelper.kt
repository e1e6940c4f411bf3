package com.fensanix.api.helper

import com.fensanix.api.ApiResponse
import com.fensanix.api.Hal
import com.fensanix.api.Links
import com.fensanix.api.features.network.stops.Stop
import com.fensanix.api.features.network.stops.StopsApiEmbeds
import com.fensanix.api.features.network.stops.StopsApiService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * Loads stops in the scope given and hands the result to one of two callbacks.
 */
class StopsHelper @Inject constructor(private val stopsApi: StopsApiService) {

    /**
     * The stops in the box from its top-left to its bottom-right corner, each "lat,lng".
     */
    fun getStops(
        boundingBoxTopLeft: String,
        boundingBoxBottomRight: String,
        coroutineScope: CoroutineScope,
        success: (Hal<StopsApiEmbeds, Links>) -> Unit,
        failure: (ApiResponse.Error) -> Unit
    ): Job = coroutineScope.launch {
        when (val response = stopsApi.getStops(boundingBoxTopLeft, boundingBoxBottomRight)) {
            is ApiResponse.Success -> success(response.data)
            is ApiResponse.Error -> failure(response)
        }
    }

    /**
     * The stops at the hrefs, in their order; the first failure fails the lot.
     */
    fun getStops(
        uris: ArrayList<String>,
        coroutineScope: CoroutineScope,
        success: (List<Stop>) -> Unit,
        failure: (ApiResponse.Error) -> Unit
    ): Job = coroutineScope.launch {
        val responses = uris.map { async { stopsApi.getStop(it) } }.awaitAll()
        val error = responses.filterIsInstance<ApiResponse.Error>().firstOrNull()
        if (error != null) failure(error)
        else success(responses.map { (it as ApiResponse.Success).data })
    }
}
