package com.fensanix.api.features.ticketing.tickets

import com.fensanix.api.ApiResponse
import com.fensanix.api.Hal
import com.fensanix.api.Links
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * The signed-in user's tickets; [authorization] is "Bearer <token>".
 */
interface TicketsApiService {

    @GET("user/tickets")
    suspend fun getTickets(@Header("Authorization") authorization: String): ApiResponse<Hal<UserTicketsApiEmbeds, Links>>
}
