package com.fensanix.features.tickets.ui.viewmodel

import com.fensanix.api.ApiResponse
import com.fensanix.api.features.ticketing.tickets.UserTicket

/**
 * The ticketing screen: the signed-in user's tickets (none while signed out), and what is running.
 * [invalidateDataset] asks a refresh's result to be shown.
 */
data class TicketingViewState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isRedeeming: Boolean = false,
    val invalidateDataset: Boolean = false,
    val viewError: TicketingViewError? = null,
    val tickets: List<UserTicket>? = null
)

sealed class TicketingViewError {
    data class ApiError(val error: ApiResponse.Error) : TicketingViewError()
}
