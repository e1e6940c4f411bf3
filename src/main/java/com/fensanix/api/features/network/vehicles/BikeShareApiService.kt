package com.fensanix.api.features.network.vehicles

import com.fensanix.api.ApiResponse
import com.fensanix.api.Hal
import retrofit2.http.GET
import retrofit2.http.Url

interface BikeShareApiService {

    /**
     * The bike-share schemes: "_links.scheme" lists them, each named.
     */
    @GET("network/bikeshare")
    suspend fun getSchemes(): ApiResponse<Hal<Any, BikeShareSchemeApiLinks>>

    /**
     * A scheme's bikes and stations, from the scheme's href.
     */
    @GET
    suspend fun getBikeShare(@Url href: String): ApiResponse<BikeShareApiResponse>
}
