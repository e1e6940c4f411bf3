/*
 * Holds the departure board's state in one StateFlow and loads it from the repositories. On
 * creation it starts load and watches the favourites flow. load streams the stop, fetches its
 * visits on each emission, and on the first emission starts a disruptions stream for the stop's
 * lines that lasts as long as the load job. Every update copies the current State, so fields an
 * update does not name keep their values.
 */
package com.fensanix.features.departureboard.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensanix.api.ApiResponse
import com.fensanix.api.features.network.disruptions.DisruptionAlert
import com.fensanix.api.features.network.stops.Stop
import com.fensanix.api.features.network.stops.StopVisit
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.core.data.repository.DisruptionsRepository
import com.fensanix.core.data.repository.FavouritesRepository
import com.fensanix.core.data.repository.StopsRepository
import com.fensanix.features.departureboard.di.DeparturesUiModule
import com.fensanix.framework.di.ViewModelAssistedFactory
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The departure board's state: a stop's departures and disruptions.
 */
class DepartureViewModel(
    private val features: Map<ConfigFeatureKey, Boolean>,
    private val repository: StopsRepository,
    private val disruptionsRepository: DisruptionsRepository,
    private val favouritesRepository: FavouritesRepository,
    private val stopHref: String? = null,
) : ViewModel() {

    /**
     * visits stays null until the first response that is not an error. This lets the UI tell "not
     * loaded yet" apart from "no departures". isLoading starts as true.
     */
    data class State(
        val stop: Stop? = null,
        val visits: List<StopVisit>? = null,
        val disruptions: List<DisruptionAlert> = emptyList(),
        val favourite: Boolean = false,
        val isLoading: Boolean = true,
        val error: ApiResponse.Error? = null,
    )

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state

    /** Whether the rows name each line's operator. */
    val showOperatorNames: Boolean
        get() = features[ConfigFeatureKey.operatorNames] == true

    /**
     * This is the running load. A new load cancels it, so a retry replaces the previous load
     * instead of running alongside it.
     */
    private var job: Job? = null

    init {
        load()
        // Each change to the favourites recomputes the flag for this href from the repository. A
        // null href always gives false.
        favouritesRepository.favouritesFlow()
            .onEach { _state.update { it.copy(favourite = stopHref != null && favouritesRepository.isFavourite(stopHref)) } }
            .launchIn(viewModelScope)
    }

    /**
     * The stop, then its visits each time the stop is refreshed, and its lines' disruptions.
     */
    fun load() {
        // Without an href there is no stop to load, and the call returns with the state unchanged.
        val href = stopHref ?: return
        job?.cancel()
        // The previous error is cleared so the error wall hides while the retry runs.
        _state.update { it.copy(isLoading = true, error = null) }
        job = viewModelScope.launch {
            // This is created once per load, so the disruptions stream starts only on the first
            // stop emission. It is launched in this job's scope, so cancelling the job also
            // cancels the stream.
            var disruptions: Job? = null
            // collectLatest cancels an unfinished visits fetch as soon as a newer stop emission
            // arrives.
            repository.getStop(href).collectLatest { stop ->
                if (disruptions == null) disruptions = disruptionsRepository.getFilteredDisruptionFlow(stop.href, stop.links.lines)
                    .onEach { result -> _state.update { it.copy(disruptions = (result as? DisruptionsRepository.Result.Success)?.disruptions.orEmpty()) } }
                    .launchIn(this@launch)
                // A stop without a visits link has no departures.
                when (val response = stop.links.visits?.href?.let { repository.getVisits(it) }) {
                    is ApiResponse.Error -> _state.update { it.copy(stop = stop, isLoading = false, error = response) }
                    else -> _state.update {
                        // A missing visits link (null response) and a success without embedded
                        // visits both give an empty list, which shows as no departures.
                        val visits = (response as? ApiResponse.Success)?.data?.embeds?.visits
                        it.copy(stop = stop, visits = visits.orEmpty(), isLoading = false, error = null)
                    }
                }
            }
        }
    }

    fun toggleFavourite() {
        // A stop must already be loaded. Before the first load, nothing happens.
        val stop = _state.value.stop ?: return
        if (favouritesRepository.isFavourite(stop)) favouritesRepository.unfavourite(stop) else favouritesRepository.favourite(stop)
    }

    /**
     * Dagger injects the features and repositories. create takes the stop href from the
     * saved-state handle under EXTRA_STOP_HREF, which gives null when the key is absent.
     */
    class Factory @Inject constructor(
        private val features: Map<ConfigFeatureKey, Boolean>,
        private val repository: StopsRepository,
        private val disruptionsRepository: DisruptionsRepository,
        private val favouritesRepository: FavouritesRepository,
    ) : ViewModelAssistedFactory<DepartureViewModel> {
        override fun create(handle: SavedStateHandle) = DepartureViewModel(
            features, repository, disruptionsRepository, favouritesRepository, handle[DeparturesUiModule.EXTRA_STOP_HREF]
        )
    }
}
