/*
 * Holds the favourites screen's lines and stops and fetches them again each time the favourites
 * repository's flow emits. load cancels any running fetch and marks the state as loading. It then
 * fetches every favourite stop concurrently while the lines come from one repository call, and
 * replaces the state in one step once both finish. When some fetches fail, the successful items
 * are kept and only the first error is reported.
 */
package com.fensanix.features.favourites.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensanix.api.ApiResponse
import com.fensanix.api.features.network.lines.Line
import com.fensanix.api.features.network.stops.Stop
import com.fensanix.api.features.network.stops.StopsApiService
import com.fensanix.core.data.repository.FavouritesRepository
import com.fensanix.core.data.repository.UserRepository
import com.fensanix.features.lines.api.repository.LinesRepository
import com.fensanix.framework.di.ViewModelAssistedFactory
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The favourites screen's state: the user's favourite lines, stops and journeys.
 */
class FavouritesViewModel(
    private val favouritesRepository: FavouritesRepository,
    private val userRepository: UserRepository,
    private val linesRepository: LinesRepository,
    private val stopsApi: StopsApiService,
) : ViewModel() {

    /**
     * The favourite lines and stops as fetched; [error] is the first fetch that failed.
     */
    data class State(
        val lines: List<Line> = emptyList(),
        val stops: List<Stop> = emptyList(),
        val isLoading: Boolean = true,
        val error: ApiResponse.Error? = null,
    )

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state

    /**
     * The fetch in progress. load cancels it before launching the next one.
     */
    private var job: Job? = null

    init {
        // Each emission only triggers load. load then reads favouritesRepository.favourites itself
        // rather than the emitted value.
        favouritesRepository.favouritesFlow().onEach { load() }.launchIn(viewModelScope)
    }

    /**
     * Fetches the favourites' lines and stops again.
     */
    fun load() {
        // Read before launching, so the fetch uses the favourites as they were when load was
        // called.
        val favourites = favouritesRepository.favourites
        job?.cancel()
        // copy keeps the previous lines and stops, so they stay in the state while the reload
        // runs; only the old error is cleared.
        _state.update { it.copy(isLoading = true, error = null) }
        job = viewModelScope.launch {
            // The stop requests are started first as async children, so they run while
            // getMultipleLines suspends. For example, three favourite stops mean three requests in
            // flight alongside the lines call.
            val fetching = favourites.stops.map { async { stopsApi.getStop(it.href) } }
            val lines = linesRepository.getMultipleLines(*favourites.lines.map { it.href }.toTypedArray())
            // awaitAll returns the results in the same order as favourites.stops.
            val stops = fetching.awaitAll()
            // Failed responses are dropped from both lists. error is the first ApiResponse.Error
            // found scanning lines before stops. For example, lines [Success, Error A] and stops
            // [Error B] give one line and error A.
            _state.value = State(
                lines = lines.mapNotNull { (it as? ApiResponse.Success)?.data },
                stops = stops.mapNotNull { (it as? ApiResponse.Success)?.data },
                isLoading = false,
                error = (lines + stops).firstNotNullOfOrNull { it as? ApiResponse.Error },
            )
        }
    }

    /**
     * Holds the injected dependencies so the view model can be built through
     * ViewModelAssistedFactory.create.
     */
    class Factory @Inject constructor(
        private val favouritesRepository: FavouritesRepository,
        private val userRepository: UserRepository,
        private val linesRepository: LinesRepository,
        private val stopsApi: StopsApiService,
    ) : ViewModelAssistedFactory<FavouritesViewModel> {
        override fun create(handle: SavedStateHandle) =
            FavouritesViewModel(favouritesRepository, userRepository, linesRepository, stopsApi)
    }
}
