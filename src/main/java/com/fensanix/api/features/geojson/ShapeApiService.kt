package com.fensanix.api.features.geojson

import com.fensanix.api.ApiResponse
import net.callumtaylor.geojson.FeatureCollection
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The HAL service for line shapes, created from the @HalApi Retrofit by ApiModule.
 */
interface ShapeApiService {

    /**
     * A line's route as GeoJSON, from the line's shapes link.
     */
    @GET
    suspend fun getShapes(@Url href: String): ApiResponse<FeatureCollection>
}
