package com.fensanix.api.features.network.stops

import com.fensanix.api.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Url

interface StopsApiService {

    /**
     * One stop by its href, e.g. /network/stops/{atcoCode}.
     */
    @GET
    suspend fun getStop(@Url href: String): ApiResponse<Stop>
}
