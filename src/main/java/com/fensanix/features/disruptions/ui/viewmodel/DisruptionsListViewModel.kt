/*
 * A view model that turns the repository's disruptions flow into a single StateFlow of ViewState.
 * The init block collects that flow in viewModelScope for the model's lifetime, and every emission
 * rewrites the state through update. refresh only raises isRefreshing and asks for a reload. The
 * same collector clears the flag when the next result arrives.
 */
package com.fensanix.features.disruptions.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensanix.core.data.repository.DisruptionsRepository
import com.fensanix.core.data.util.filterActive
import com.fensanix.features.disruptions.di.DisruptionsUiModule
import com.fensanix.framework.di.ViewModelAssistedFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * The disruptions active on the selected date (today), or only those whose ids came in the
 * "disruptions" argument. A failed load keeps the list shown and sets the error.
 */
class DisruptionsListViewModel(
    private val disruptionsRepository: DisruptionsRepository,
    private val ids: List<String>?,
) : ViewModel() {

    /**
     * Starts as loading, so the screen shows progress until the first result. state exposes the
     * flow read-only.
     */
    private val _state = MutableStateFlow(ViewState(isLoading = true))
    val state: StateFlow<ViewState> = _state

    init {
        // On success, the list is filtered first by ids and then to the alerts active on the
        // state's selected date. A null ids keeps all alerts, while an empty ids keeps none. For
        // example, ids [a] with alerts a and b gives just a, if a is active. On error, the
        // previous disruptions stay, and only the error and the two flags change.
        disruptionsRepository.disruptionsFlow
            .onEach { result ->
                _state.update { state ->
                    when (result) {
                        is DisruptionsRepository.Result.Success -> state.copy(
                            isLoading = false,
                            isRefreshing = false,
                            disruptions = result.disruptions
                                .filter { ids == null || it.id in ids }
                                .filterActive(state.selectedDate)
                                .toList(),
                            error = null,
                        )
                        is DisruptionsRepository.Result.Error -> state.copy(
                            isLoading = false,
                            isRefreshing = false,
                            error = result.error,
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * isRefreshing stays true until the collector handles the next Success or Error.
     */
    fun refresh() {
        _state.update { it.copy(isRefreshing = true) }
        disruptionsRepository.reload(true)
    }

    class Factory @Inject constructor(
        private val disruptionsRepository: DisruptionsRepository,
    ) : ViewModelAssistedFactory<DisruptionsListViewModel> {
        /**
         * A missing disruptions argument gives null ids, which means no id filter.
         */
        override fun create(handle: SavedStateHandle): DisruptionsListViewModel =
            DisruptionsListViewModel(disruptionsRepository, handle.get<ArrayList<String>>(DisruptionsUiModule.EXTRA_DISRUPTIONS))
    }
}
