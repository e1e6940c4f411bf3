/*
 * Declares Retrofit suspend calls that fetch all disruption alerts or one alert by its id.
 */
package com.fensanix.api.features.network.disruptions

import com.fensanix.api.ApiResponse
import com.fensanix.api.Hal
import com.fensanix.api.Links
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The network's disruption alerts.
 */
interface DisruptionsDataSource {

    /**
     * The alerts arrive inside the HAL envelope's embedded part, not as a bare list.
     */
    @GET("network/disruptions")
    suspend fun getDisruptions(): ApiResponse<Hal<DisruptionsApiResponseEmbeds, Links>>

    @GET("network/disruptions/{id}")
    suspend fun getDisruption(@Path("id") id: String): ApiResponse<DisruptionAlert>
}
