package com.fensanix.api.features.network.services

import com.fensanix.api.ApiResponse
import com.fensanix.api.features.network.lines.JNetworkChange
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Planned network changes and the services list, from the JSON:API graph.
 */
interface ServicesApiService {

    @GET("network/changes")
    suspend fun getNetworkChanges(): ApiResponse<List<JNetworkChange>>

    @GET
    suspend fun getNetworkChange(@Url href: String): ApiResponse<JNetworkChange>

    /**
     * A category of the services list, e.g. network/categories (the root) or the self href of a
     * sub-category.
     */
    @GET
    suspend fun getServiceCategory(@Url href: String): ApiResponse<JServiceCategory>
}
