package com.fensanix.api.features.network.journeyplanner

import com.fensanix.api.ApiResponse
import com.fensanix.api.Hal
import com.fensanix.api.features.common.Link
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface PlanApiService {

    /**
     * The plans between two points ("lat,lng"), leaving after or arriving by a time (ISO 8601), or
     * leaving now without either.
     */
    @GET("network/plans")
    suspend fun getPlan(
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("departureTime") departureTime: String? = null,
        @Query("arrivalTime") arrivalTime: String? = null,
        @Query("showFares") showFares: String? = null,
        @Query("walkingSpeed") walkingSpeed: String? = null,
        @Query("minimizeWalking") minimizeWalking: Boolean? = null
    ): ApiResponse<Hal<PlansApiEmbeds, PlansApiLinks>>

    /**
     * A page of plans by its link (self, later or earlier).
     */
    @GET
    suspend fun getPlan(@Url href: String): ApiResponse<Hal<PlansApiEmbeds, PlansApiLinks>>
}

data class PlansApiEmbeds(val plans: ArrayList<Plan> = arrayListOf())

data class PlansApiLinks(
    val self: Link,
    val later: Link? = null,
    val earlier: Link? = null
)
