/*
 * Keeps the state for a line search screen: a favourites list and search results, both mapped into
 * service items annotated with network changes and disruptions. The Factory builds the model and
 * calls initialise, which loads changes and disruptions before starting a collector that refetches
 * favourite lines on each favourites emission. search debounces and replaces any earlier search,
 * and refresh reloads changes and disruptions, then either reruns the current query or restarts
 * the favourites collector. Both mapping paths read the cached changes and disruptions lists, so
 * they must be loaded first to appear in results.
 */
package com.fensanix.features.services.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fensanix.api.ApiResponse
import com.fensanix.api.features.network.disruptions.DisruptionAlert
import com.fensanix.api.features.network.lines.JNetworkChange
import com.fensanix.api.features.network.lines.Line
import com.fensanix.core.data.repository.DisruptionsRepository
import com.fensanix.core.data.repository.FavouritesRepository
import com.fensanix.core.data.repository.NewLinesRepository
import com.fensanix.core.data.util.sorted
import com.fensanix.features.services.ui.viewmodel.mapper.LineToServiceItemMapper
import com.fensanix.framework.api.Nonce
import com.fensanix.framework.di.ViewModelAssistedFactory

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LineSearchViewModel(
    defaultState: LinesViewState,
    private val linesRepository: NewLinesRepository,
    private val favouritesRepository: FavouritesRepository,
    private val disruptionsRepository: DisruptionsRepository,
    private val lineMapper: LineToServiceItemMapper,
    private val savedState: SavedStateHandle,
) : ViewModel() {

    /**
     * Every write goes through update, so coroutines for search and favourites change only their
     * own fields without dropping each other's.
     */
    private val _state = MutableStateFlow<LinesViewState>(defaultState)
    val state: Flow<LinesViewState> = _state

    val viewState: LinesViewState get() = _state.value

    private val favourites: Flow<FavouritesRepository.Favourites> = favouritesRepository.favouritesFlow()

    /**
     * Cached lists, replaced only by refreshDataSources and read when mapping. Until the first
     * load they are empty, so items mapped earlier carry no changes or disruptions.
     */
    private var changes: List<JNetworkChange> = emptyList()
    private var disruptions: List<DisruptionAlert> = emptyList()

    /**
     * Start as detached jobs so the first cancel in search or refreshFavourites has nothing to
     * stop.
     */
    private var favouritesJob: Job = Job()
    private var searchJob: Job = Job()

    /**
     * Data sources load before the favourites collector starts, so the first favourites mapping
     * already sees changes and disruptions.
     */
    private fun initialise() {
        viewModelScope.launch {
            _state.update {
                it.copy(isLoading = true)
            }
            refreshDataSources()
            refreshFavourites()
        }
    }

    /**
     * Each call cancels the previous search job, so only the latest query writes results. For
     * example, typing "1" then "12" within 250 ms cancels the first job during its delay, and only
     * "12" is searched. An empty query clears results without any request.
     */
    fun search(query: String) {
        searchJob.cancel()
        searchJob = viewModelScope.launch {
            if (query.isEmpty()) {
                _state.update { it.copy(services = null, query = null, isLoading = false, isSearching = false) }
                return@launch
            }

            _state.update { it.copy(isSearching = true, query = query, isLoading = false) }

            // Debounce rapid typing before hitting the repository
            delay(250)

            // Stops here if a newer call has cancelled this job.
            ensureActive()

            linesRepository.searchLines(query).onFailure {
                val error = it as ApiResponse.ApiException
                _state.update {
                    it.copy(
                        error = ServicesViewError(errorResponse = error.error),
                        query = query,
                        isSearching = false,
                        isLoading = false,
                    )
                }
            }.onSuccess { lines ->
                _state.update {
                    // Computed inside the update lambda from the current cached changes, keeping
                    // only lines with at least one change.
                    val lineChanges = lines.mapChangesToLine(changes)
                    it.copy(
                        services = lineMapper(lines, lineChanges, disruptions),
                        query = query,
                        isSearching = false,
                        isLoading = false,
                        error = null,
                    )
                }
            }
        }
    }

    /**
     * A null or blank query means the favourites view is showing, so that is reloaded instead of
     * calling search. A non-blank query goes through search again, including its 250 ms delay.
     */
    fun refresh() {
        viewModelScope.launch {
            refreshDataSources()
            val currentQuery = viewState.query
            if (currentQuery.isNullOrBlank()) {
                refreshFavourites()
            } else {
                search(currentQuery)
            }
        }
    }

    private fun refreshFavourites() {
        // Each favourites emission refetches those lines by href and replaces the favourites
        // model. The collector of an earlier call stops first.
        favouritesJob.cancel()
        favouritesJob = favourites
            .onEach { favourites ->
                linesRepository.getLines(*favourites.lines.map { it.href }.toTypedArray())
                    .onSuccess { lines ->
                        val sortedLines = lines.sorted()
                        // A new Nonce on each success or failure makes every finished refresh
                        // change the state, even when the content is unchanged.
                        _state.update {
                            val lineChanges = sortedLines.mapChangesToLine(changes)
                            it.copy(
                                isLoading = false,
                                favourites = lineMapper(sortedLines, lineChanges, disruptions),
                                error = null,
                                refreshId = Nonce(),
                            )
                        }
                    }.onFailure {
                        // Failures that are not ApiException are ignored, leaving isLoading and
                        // error as they were.
                        val error = it as? ApiResponse.ApiException ?: return@onFailure
                        _state.update {
                            it.copy(
                                error = ServicesViewError(errorResponse = error.error),
                                isLoading = false,
                                refreshId = Nonce(),
                            )
                        }
                    }
            }.launchIn(viewModelScope)
    }

    private suspend fun refreshDataSources() {
        // Any failed fetch falls back to an empty list, so mapping still runs, just without those
        // annotations.
        changes = linesRepository.getNetworkChanges().getOrNull() ?: emptyList()
        disruptions =
            (disruptionsRepository.getDisruptions() as? DisruptionsRepository.Result.Success)?.disruptions
                ?: emptyList()
    }

    /**
     * Maps each line to the changes whose line list contains its id, dropping lines with none. For
     * example, lines A (id 1) and B (id 2) with one change listing ids 1 and 3 give {A: [change]}.
     */
    private fun List<Line>.mapChangesToLine(changes: List<JNetworkChange>): Map<Line, List<JNetworkChange>> {
        return associateWith { line ->
            changes.filter { change -> change.line.any { it.id == line.id } }
        }.filter { it.value.isNotEmpty() }
    }

    /**
     * Builds the model with a default state and a new mapper, and calls initialise before
     * returning it, so loading begins on creation.
     */
    class Factory @Inject constructor(
        private val linesRepository: NewLinesRepository,
        private val favouritesRepository: FavouritesRepository,
        private val disruptionsRepository: DisruptionsRepository,
    ) : ViewModelAssistedFactory<LineSearchViewModel> {
        override fun create(handle: SavedStateHandle): LineSearchViewModel {
            return LineSearchViewModel(
                defaultState = LinesViewState(),
                linesRepository,
                favouritesRepository,
                disruptionsRepository,
                LineToServiceItemMapper(),
                handle,
            ).apply { initialise() }
        }
    }
}
