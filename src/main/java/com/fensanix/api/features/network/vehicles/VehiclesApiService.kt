package com.fensanix.api.features.network.vehicles

import com.fensanix.api.ApiResponse
import com.squareup.moshi.Json
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

interface VehiclesApiService {

    /**
     * The live vehicles the href asks for, e.g. network/vehicles?lines[]=a&bounds[]=lat,lng&bounds[]=lat,lng.
     */
    @GET
    suspend fun getVehicles(@Url url: String): ApiResponse<VehiclesApiResponse>

    /**
     * One vehicle by its id.
     */
    @GET("network/vehicles/{id}")
    suspend fun getVehicle(@Path("id") id: String): ApiResponse<Vehicle>
}

/**
 * A GeoJSON feature collection of live vehicles.
 */
data class VehiclesApiResponse(
    @Json(name = "features") val vehicles: List<VehicleFeature> = emptyList()
)
