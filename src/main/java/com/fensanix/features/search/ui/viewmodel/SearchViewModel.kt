/*
 * Holds the search state as a StateFlow of ViewState and runs queries against SearchApiService.
 * search cancels the previous job, waits briefly, asks for places and lines in parallel and writes
 * both answers into the state at once. A blank query clears the results immediately instead. A
 * collection started in init copies every favourites update into the same state, so favourites
 * change apart from searches. Factory builds the view model from injected services and ignores the
 * SavedStateHandle.
 */
package com.fensanix.features.search.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensanix.api.ApiResponse
import com.fensanix.api.features.network.lines.Line
import com.fensanix.api.features.search.SearchApiService
import com.fensanix.api.features.search.SearchPlace
import com.fensanix.core.data.repository.DisruptionsRepository
import com.fensanix.core.data.repository.FavouritesRepository
import com.fensanix.features.lines.api.repository.LinesRepository
import com.fensanix.framework.di.ViewModelAssistedFactory
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The search screens' state: lines and places matching the query.
 */
class SearchViewModel(
    private val api: SearchApiService,
    private val linesRepository: LinesRepository,
    private val disruptionsRepository: DisruptionsRepository,
    private val favouritesRepository: FavouritesRepository,
) : ViewModel() {

    /**
     * The query, the places and lines found for it, and the user's favourites that mark them.
     */
    data class ViewState(
        val query: String = "",
        val places: List<SearchPlace> = emptyList(),
        val lines: List<Line> = emptyList(),
        val favourites: FavouritesRepository.Favourites = FavouritesRepository.Favourites(),
        val error: ApiResponse.Error? = null,
    )

    /**
     * Written only through update, which applies each change to the current value, so the search
     * and favourites writers do not overwrite each other's fields.
     */
    private val _state = MutableStateFlow(ViewState())
    val state: StateFlow<ViewState> = _state

    /**
     * The running search, kept so the next call can cancel it; null before the first non-blank
     * query.
     */
    private var searchJob: Job? = null

    init {
        // This collection runs in viewModelScope for the view model's whole life, so favourites
        // stay current between searches.
        favouritesRepository.favouritesFlow().onEach { favourites ->
            _state.update { it.copy(favourites = favourites) }
        }.launchIn(viewModelScope)
    }

    /**
     * Searches places (with their distance from [near], when known) and lines; an empty query
     * clears the results. Only the latest query's answers are kept.
     */
    fun search(query: String, near: LatLng?) {
        // The cancel comes first, so even a blank query stops a pending search from later writing
        // stale results.
        searchJob?.cancel()
        if (query.isBlank()) {
            // Favourites are kept. The empty query makes the results fragment show the recent
            // searches.
            _state.update { it.copy(query = "", places = emptyList(), lines = emptyList(), error = null) }
            return
        }
        searchJob = viewModelScope.launch {
            // Debounce rapid typing before hitting the API
            delay(250)
            // The location is sent as "lat,lng", for example 51.5,-0.12; with no location the API
            // gets null.
            val places = async { api.searchPlaces(query, near?.let { "${it.latitude},${it.longitude}" }) }
            val lines = async { api.searchLines(query) }
            // Both requests are already running, so awaiting places first does not delay lines.
            val foundPlaces = places.await()
            val foundLines = lines.await()
            // The query is set only here, so during the wait the state still holds the previous
            // query and results. A failed half gives an empty list while the other half still
            // shows, and the error is the places error if any, else the lines error. For example,
            // failed places with found lines give no places, the lines and the places error.
            _state.update {
                it.copy(
                    query = query,
                    places = (foundPlaces as? ApiResponse.Success)?.data?.embeds?.place.orEmpty(),
                    lines = (foundLines as? ApiResponse.Success)?.data?.embeds?.lines.orEmpty(),
                    error = foundPlaces as? ApiResponse.Error ?: foundLines as? ApiResponse.Error,
                )
            }
        }
    }

    class Factory @Inject constructor(
        private val api: SearchApiService,
        private val linesRepository: LinesRepository,
        private val disruptionsRepository: DisruptionsRepository,
        private val favouritesRepository: FavouritesRepository,
    ) : ViewModelAssistedFactory<SearchViewModel> {
        /**
         * Each call builds a new view model from the same injected services; the handle is not
         * used.
         */
        override fun create(handle: SavedStateHandle) =
            SearchViewModel(api, linesRepository, disruptionsRepository, favouritesRepository)
    }
}
