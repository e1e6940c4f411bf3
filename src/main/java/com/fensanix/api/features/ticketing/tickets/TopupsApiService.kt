package com.fensanix.api.features.ticketing.tickets

import com.fensanix.api.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Url

interface TopupsApiService {

    /**
     * One topup. A signed-in user sends [authorization] ("Bearer <token>"), and gets the price
     * offered to them.
     */
    @GET("ticketing/topups/{id}")
    suspend fun getTopup(@Path("id") id: String, @Header("Authorization") authorization: String?): ApiResponse<Topup>

    /**
     * A list of topups with its categories: the root list (ticketing/topups) or a category's, at
     * its href.
     */
    @GET
    suspend fun getTopups(@Url href: String, @Header("Authorization") authorization: String?): ApiResponse<TopupsApiResponse>
}
