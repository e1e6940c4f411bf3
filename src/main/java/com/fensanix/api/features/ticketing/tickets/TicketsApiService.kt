package com.fensanix.api.features.ticketing.tickets

import com.fensanix.api.ApiResponse
import com.fensanix.api.Hal
import com.fensanix.api.Links
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The signed-in user's tickets; [authorization] is "Bearer <token>".
 */
interface TicketsApiService {

    @GET("user/tickets")
    suspend fun getTickets(@Header("Authorization") authorization: String): ApiResponse<Hal<UserTicketsApiEmbeds, Links>>

    /**
     * Activates the ticket at its activate link; answers the ticket, active.
     */
    @POST
    suspend fun activateTicket(@Url href: String, @Header("Authorization") authorization: String?): ApiResponse<UserTicket>
}
