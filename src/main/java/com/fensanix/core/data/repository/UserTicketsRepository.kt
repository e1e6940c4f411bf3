package com.fensanix.core.data.repository

import com.fensanix.api.ApiResponse
import com.fensanix.api.HalApi
import com.fensanix.api.features.ticketing.tickets.TicketsApiService
import com.fensanix.api.features.ticketing.tickets.UserTicket
import com.fensanix.core.data.source.TicketsDatabaseSource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The signed-in user's tickets: kept in the tickets database and refreshed from the API.
 */
@Singleton
class UserTicketsRepository @Inject constructor(
    private val userRepository: UserRepository,
    private val ticketsDataSource: TicketsDatabaseSource,
    @HalApi private val ticketsApi: TicketsApiService
) {
    sealed class Response {
        data class Success(val tickets: List<UserTicket>) : Response()
        data class Error(val error: ApiResponse.Error? = null) : Response()
    }

    /**
     * Stores the user's tickets from the API. Signed out, or when the call fails, the database
     * stays as it was; the failure is returned.
     */
    suspend fun refreshFromApi(): ApiResponse.Error? {
        val authorization = userRepository.authorization ?: return null
        return when (val response = ticketsApi.getTickets(authorization)) {
            is ApiResponse.Success -> {
                ticketsDataSource.saveTickets(ArrayList(response.data.embeds?.userTickets.orEmpty()))
                null
            }
            is ApiResponse.Error -> response
        }
    }

    /**
     * The ticket from the database; one not kept yet is looked for in a refresh from the API.
     */
    fun getTicket(id: String): Flow<Response> = flow {
        val error = if (ticketsDataSource.getTicket(id) == null) refreshFromApi() else null
        emit(ticketsDataSource.getTicket(id)?.let { Response.Success(listOf(it)) } ?: Response.Error(error))
    }

    /**
     * Activates the ticket at the server and keeps the ticket it answers.
     */
    suspend fun activate(ticket: UserTicket): ApiResponse<UserTicket> =
        ticketsApi.activateTicket(ticket.links.activateLink.href, userRepository.authorization).also {
            if (it is ApiResponse.Success) saveTicket(it.data)
        }

    suspend fun saveTicket(ticket: UserTicket) {
        ticketsDataSource.saveTickets(arrayListOf(ticket))
    }
}
