package com.fensanix.api.features.network.stops

import com.fensanix.api.ApiResponse
import com.fensanix.api.Hal
import com.fensanix.api.Links
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface StopsApiService {

    /**
     * One stop by its href, e.g. /network/stops/{atcoCode}.
     */
    @GET
    suspend fun getStop(@Url href: String): ApiResponse<Stop>

    /**
     * The stops in the box from its top-left to its bottom-right corner, each "lat,lng".
     */
    @GET("network/stops")
    suspend fun getStops(
        @Query("bounds[]") boundingBoxTopLeft: String,
        @Query("bounds[]") boundingBoxBottomRight: String
    ): ApiResponse<Hal<StopsApiEmbeds, Links>>
}
