/*
 * Publishes TicketingViewState as a StateFlow. Every value userFlow emits reruns load, so signing
 * in or out reloads the list, and refresh launches the same load after setting isRefreshing. load
 * replaces the whole state, which clears isLoading and isRefreshing, while showStoredTickets only
 * swaps in the database source's tickets and keeps the other fields.
 */
package com.fensanix.features.tickets.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensanix.core.data.repository.UserRepository
import com.fensanix.core.data.repository.UserTicketsRepository
import com.fensanix.core.data.source.TicketsDatabaseSource
import com.fensanix.framework.di.ViewModelAssistedFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The ticketing screen's state: for a signed-in user the tickets kept, refreshed from the API
 * (a failed refresh keeps them and sets the error); signed out, none.
 */
class TicketingViewModel(
    private val userRepository: UserRepository,
    private val userTicketsRepository: UserTicketsRepository,
    private val ticketsDataSource: TicketsDatabaseSource,
) : ViewModel() {

    /**
     * isLoading stays true until a load has replaced the state.
     */
    private val _state = MutableStateFlow(TicketingViewState(isLoading = true))
    val state: StateFlow<TicketingViewState> = _state

    init {
        userRepository.userFlow().onEach { load() }.launchIn(viewModelScope)
    }

    fun refresh() {
        // invalidateDataset is dropped in this interim state so it does not ask for the list to be
        // shown again; load sets it back to true along with the result.
        _state.update { it.copy(isRefreshing = true, invalidateDataset = false) }
        viewModelScope.launch { load() }
    }

    /**
     * Shows the tickets as the store holds them now, as when back from a ticket's screen.
     */
    fun showStoredTickets() {
        // Signed out, the call does nothing; signed in, invalidateDataset is set so the swapped
        // list is shown.
        if (userRepository.isLoggedIn) _state.update { it.copy(tickets = ticketsDataSource.getTickets(), invalidateDataset = true) }
    }

    private suspend fun load() {
        if (!userRepository.isLoggedIn) {
            // Signed out, the state is reset to defaults with an empty list rather than null, so
            // isLoading and isRefreshing end false.
            _state.value = TicketingViewState(tickets = emptyList(), invalidateDataset = true)
            return
        }
        // The database source is read after the refresh, so a successful refresh's tickets are
        // included; a null result sets no viewError.
        val error = userTicketsRepository.refreshFromApi()
        _state.value = TicketingViewState(
            tickets = ticketsDataSource.getTickets(),
            viewError = error?.let { TicketingViewError.ApiError(it) },
            invalidateDataset = true,
        )
    }

    class Factory @Inject constructor(
        private val userRepository: UserRepository,
        private val userTicketsRepository: UserTicketsRepository,
        private val ticketsDataSource: TicketsDatabaseSource,
    ) : ViewModelAssistedFactory<TicketingViewModel> {
        override fun create(handle: SavedStateHandle) = TicketingViewModel(userRepository, userTicketsRepository, ticketsDataSource)
    }
}
