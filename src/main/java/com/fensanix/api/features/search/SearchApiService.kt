package com.fensanix.api.features.search

import com.fensanix.api.ApiResponse
import com.fensanix.api.Hal
import com.fensanix.api.Links
import com.fensanix.api.features.network.lines.LinesApiEmbeds
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchApiService {

    /**
     * The lines whose name matches [query].
     */
    @GET("search/lines")
    suspend fun searchLines(@Query("q") query: String): ApiResponse<Hal<LinesApiEmbeds, Links>>

    /**
     * The places (stops and other named places) whose name matches [query], each with its distance
     * from [near] ("lat,lng") when one is given.
     */
    @GET("search/places")
    suspend fun searchPlaces(@Query("q") query: String, @Query("near") near: String?): ApiResponse<Hal<SearchResultsApiEmbeds, Links>>
}
