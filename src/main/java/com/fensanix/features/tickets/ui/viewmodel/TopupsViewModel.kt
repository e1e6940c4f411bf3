/*
 * Loads one topups list from TopupsApiService into a StateFlow of TopupsViewState. init calls
 * refresh at once, and refresh can be called again to reload the same href with the user's current
 * authorization.
 */
package com.fensanix.features.tickets.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensanix.api.ApiResponse
import com.fensanix.api.HalApi
import com.fensanix.api.features.ticketing.tickets.TopupsApiService
import com.fensanix.core.data.repository.UserRepository
import com.fensanix.framework.di.ViewModelAssistedFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A topups list: the root list, or the category at the "href" argument. A failed load keeps what
 * was shown and sets the error.
 */
class TopupsViewModel(
    private val topupsApi: TopupsApiService,
    private val userRepository: UserRepository,
    private val href: String,
) : ViewModel() {

    private val _state = MutableStateFlow(TopupsViewState(isLoading = true))
    val state: StateFlow<TopupsViewState> = _state

    init {
        refresh()
    }

    fun refresh() {
        // Only the first load shows isLoading; refresh itself never sets it back to true.
        viewModelScope.launch {
            // authorization is read on each refresh, not stored, so a later call uses whatever the
            // user repository holds then.
            when (val response = topupsApi.getTopups(href, userRepository.authorization)) {
                is ApiResponse.Success -> _state.value = response.data.let {
                    TopupsViewState(
                        category = it.name,
                        topups = it.embedded.topup,
                        categories = it.links.ticketingTopupCategory,
                        operator = it.embedded.operator,
                    )
                }
                is ApiResponse.Error -> _state.update { it.copy(isLoading = false, viewError = TopupsViewError.ApiError(response)) }
            }
        }
    }

    class Factory @Inject constructor(
        @HalApi private val topupsApi: TopupsApiService,
        private val userRepository: UserRepository,
    ) : ViewModelAssistedFactory<TopupsViewModel> {
        override fun create(handle: SavedStateHandle) =
            TopupsViewModel(topupsApi, userRepository, handle.get<String>(ARG_HREF) ?: ROOT)
    }

    companion object {
        const val ARG_HREF = "href"
        const val ROOT = "ticketing/topups"
    }
}
