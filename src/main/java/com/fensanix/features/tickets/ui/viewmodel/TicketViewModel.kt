/*
 * Holds one ticket and drives its activation as a StateFlow of State. init reads only the first
 * value the repository emits for the id and then stops listening, so later changes to the store
 * don't reach this screen. activate only raises the confirm step; confirm makes the server call,
 * and on success the held ticket is replaced by the server's copy.
 */
package com.fensanix.features.tickets.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensanix.api.ApiResponse
import com.fensanix.api.features.ticketing.tickets.UserTicket
import com.fensanix.core.data.repository.UserTicketsRepository
import com.fensanix.features.tickets.di.TicketsUiModule
import com.fensanix.framework.di.ViewModelAssistedFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * One ticket's screen: the ticket from the tickets store, and its activation (asked for, then
 * confirmed or cancelled; the server answers the ticket active).
 */
class TicketViewModel(
    private val ticketId: String,
    private val userTicketsRepository: UserTicketsRepository,
) : ViewModel() {

    /**
     * loading starts true so the screen waits for the first read; confirming is what shows the
     * confirm prompt.
     */
    data class State(
        val ticket: UserTicket? = null,
        val confirming: Boolean = false,
        val loading: Boolean = true,
        val error: ApiResponse.Error? = null,
    )

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state

    init {
        viewModelScope.launch {
            val response = userTicketsRepository.getTicket(ticketId).first()
            // The whole State is replaced, so confirming resets to false; a Success whose list is
            // empty leaves both ticket and error null.
            _state.value = State(
                ticket = (response as? UserTicketsRepository.Response.Success)?.tickets?.firstOrNull(),
                loading = false,
                error = (response as? UserTicketsRepository.Response.Error)?.error,
            )
        }
    }

    /**
     * A null ticket, or one that cannot activate, sets confirming to false; any earlier error is
     * cleared either way.
     */
    fun activate() = _state.update { it.copy(confirming = it.ticket?.canActivate == true, error = null) }

    fun cancel() = _state.update { it.copy(confirming = false) }

    fun confirm() {
        // confirm does not look at confirming, so it acts whenever the held ticket can activate
        // and returns quietly otherwise.
        val ticket = _state.value.ticket?.takeIf { it.canActivate } ?: return
        _state.update { it.copy(confirming = false, loading = true, error = null) }
        viewModelScope.launch {
            when (val response = userTicketsRepository.activate(ticket)) {
                is ApiResponse.Success -> _state.update { it.copy(ticket = response.data, loading = false) }
                is ApiResponse.Error -> _state.update { it.copy(loading = false, error = response) }
            }
        }
    }

    class Factory @Inject constructor(
        private val userTicketsRepository: UserTicketsRepository,
    ) : ViewModelAssistedFactory<TicketViewModel> {
        override fun create(handle: SavedStateHandle) =
            TicketViewModel(handle.get<String>(TicketsUiModule.EXTRA_TICKET_ID).orEmpty(), userTicketsRepository)
    }
}
