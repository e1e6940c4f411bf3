package com.fensanix.features.explore.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensanix.api.ApiResponse
import com.fensanix.core.data.repository.FavouritesRepository
import com.fensanix.core.data.repository.NewLinesRepository
import com.fensanix.core.data.util.sorted
import com.fensanix.framework.api.Nonce
import com.fensanix.framework.di.ViewModelAssistedFactory
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel to power the Line selection experience
 */
class LineSelectionViewModel(
    defaultState: LinesViewState,
    private val linesRepository: NewLinesRepository,
    private val favouritesRepository: FavouritesRepository,
    private val savedState: SavedStateHandle
) : ViewModel() {
    private val _state = MutableStateFlow(defaultState)
    val state: Flow<LinesViewState> = _state

    /** Get rendered model for view */
    val viewState: LinesViewState
        get() = _state.value

    /**
     * An active, childless Job stands in until the first launch, so cancel() in search() is always
     * valid.
     */
    private var searchJob: Job = Job()
    private var favouritesJob: Job = Job()

    private fun initialise() {
        viewModelScope.launch {
            // isInitialised stays true only until refreshFavourites() writes a result, which sets
            // it back to false.
            _state.update {
                it.copy(
                    isInitialised = true
                )
            }
            refreshFavourites()
        }
    }

    /**
     * Search for lines query
     * @param query lines to find
     */
    fun search(query: String) {
        // Both jobs are cancelled so an earlier search or favourites refresh cannot overwrite
        // state for this query when it finishes later.
        favouritesJob.cancel()
        searchJob.cancel()
        // A blank query returns to the favourites list instead of searching.
        if (query.isBlank()) {
            refreshFavourites()
            return
        }
        // Start search
        searchJob = viewModelScope.launch {
            // Check query params. Defensive against very fast search queries
            if (query.isBlank()) return@launch
            // Indicate searching
            _state.update {
                it.copy(
                    query = query,
                    isSearching = true,
                    isInitialised = false
                )
            }
            // Debounce: a newer search() cancels this job while it waits, so only a query left
            // unchanged for 250 ms reaches the repository.
            delay(250) // Allow for user to stop typing and search proper terms

            // Quit here if Job has already been cancelled
            ensureActive()

            // Search lines
            val lines = linesRepository.searchLines(query)

            // Process search response
            lines.fold(onSuccess = { results ->
                ensureActive()
                _state.update {
                    it.copy(
                        searchResults = results,
                        query = query,
                        isSearching = false,
                        isInitialised = false,
                        error = null
                    )
                }
            }, onFailure = { throwable ->
                ensureActive()
                val apiException = throwable as ApiResponse.ApiException
                _state.update {
                    it.copy(
                        query = query,
                        isSearching = false,
                        isInitialised = false,
                        error = ViewError(apiException.error)
                    )
                }
            })
        }
    }

    /*
       Refresh view state to the current "Home" experience. This will present the user with a list
       of their favourited lines:
       - The user has no favourites -> display empty-state onboarding
       - The user has favourites -> refresh lines
     */
    private fun refreshFavourites() {
        favouritesJob = viewModelScope.launch {
            // Get favourites
            val favourites = favouritesRepository.favourites.lines
            // Converted to an array so it can be spread into the vararg getLines().
            val hrefs = favourites.map { it.href }.toTypedArray()

            // If empty, display onboarding screen
            if (hrefs.isEmpty()) {
                // This replaces the whole state with LinesViewState defaults rather than copying,
                // so query, results and error are all dropped.
                _state.update { LinesViewState() }
                return@launch
            }

            // Refresh lines
            val lines = linesRepository.getLines(*hrefs)

            // Update state
            lines.fold(onSuccess = { results ->
                _state.update {
                    // A fresh nonce makes this state differ from the previous one even when the
                    // favourites are unchanged, since StateFlow skips equal values.
                    it.copy(
                        searchResults = null,
                        favourites = results.sorted(),
                        query = null,
                        isSearching = false,
                        isInitialised = false,
                        error = null,
                        nonce = Nonce.create<String>()
                    )
                }
            }, onFailure = { throwable ->
                if (throwable is ApiResponse.ApiException) {
                    // Only ApiException failures change state; any other throwable leaves the
                    // current state as it is.
                    _state.update {
                        it.copy(
                            query = null,
                            isSearching = false,
                            isInitialised = false,
                            error = ViewError(throwable.error),
                            nonce = Nonce.create<String>()
                        )
                    }
                }
            })
        }
    }

    // ---------------------------------------------------------------------------------------------
    // ViewModel Assisted Inject Factory
    // ---------------------------------------------------------------------------------------------
    /**
     * [ViewModelAssistedFactory] for creating [LineSelectionViewModel]
     * @param linesRepository lines & stations repository
     */
    class Factory @Inject constructor(
        private val linesRepository: NewLinesRepository,
        private val favouritesRepository: FavouritesRepository
    ) : ViewModelAssistedFactory<LineSelectionViewModel> {
        /**
         * initialise() runs once here, right after construction, so every factory-made instance
         * starts loading favourites.
         */
        override fun create(handle: SavedStateHandle) =
            LineSelectionViewModel(
                LinesViewState(),
                linesRepository,
                favouritesRepository,
                handle
            ).apply { initialise() }
    }
}
