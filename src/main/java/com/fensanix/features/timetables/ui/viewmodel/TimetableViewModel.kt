/*
 * Loads a timetable from the lines API into a state flow and keeps its favourite flag in step with
 * the favourites repository. load runs once from init and again from showDirection, which first
 * stores the chosen direction so that load rewrites the request URL. toggleFavourite changes the
 * repository and then writes back what the repository reports. The Factory takes the href and
 * service id from the saved-state arguments.
 */
package com.fensanix.features.timetables.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensanix.api.ApiResponse
import com.fensanix.api.features.network.lines.DirectionObject
import com.fensanix.api.features.network.lines.LinesApiService
import com.fensanix.core.data.repository.DisruptionsRepository
import com.fensanix.core.data.repository.FavouritesRepository
import com.fensanix.core.feature.ITimetablesUiModule
import com.fensanix.features.timetables.ui.viewmodel.mapper.ViewStateMapper
import com.fensanix.framework.di.ViewModelAssistedFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The timetable at the href of the "extra.href" argument, as the table of its stops by journeys,
 * for the line in "service.id" (the timetable's first line without one).
 */
class TimetableViewModel(
    private val api: LinesApiService,
    private val disruptionsRepository: DisruptionsRepository,
    private val favouritesRepository: FavouritesRepository,
    private val href: String?,
    private val serviceId: String?,
    private val mapper: ViewStateMapper = ViewStateMapper(),
) : ViewModel() {

    /**
     * The state starts as loading, so the screen shows progress before the first request is
     * answered; with no href, load returns at once and the state stays loading.
     */
    private val _state = MutableStateFlow(TimetableViewState(isLoading = true))
    val state: StateFlow<TimetableViewState> = _state

    /**
     * The direction chosen on the screen; none loads the timetable's own first direction.
     */
    private var direction: String? = null

    init {
        load()
    }

    fun load() {
        val href = href ?: return
        // Drops the href's query and keeps only the direction: href "t/1?day=2" with direction "b"
        // becomes "t/1?direction=b". With no direction chosen, the href is used unchanged.
        val url = direction?.let { "${href.substringBefore('?')}?direction=$it" } ?: href
        // Clears the last error so that a retry after a failure shows loading rather than the old
        // error.
        _state.update { it.copy(isLoading = true, viewError = null) }
        viewModelScope.launch {
            // On success the mapper builds the whole new state from the current state, the
            // response and the service id. On error, whatever timetable is already shown stays,
            // with loading turned off and the error set.
            when (val response = api.getTimetable(url)) {
                is ApiResponse.Success -> _state.update { mapper(favouritesRepository, it, response.data, serviceId) }
                is ApiResponse.Error -> _state.update { it.copy(isLoading = false, viewError = ViewError(response)) }
            }
        }
    }

    /**
     * Loads the timetable again in [direction].
     */
    fun showDirection(direction: DirectionObject) {
        this.direction = direction.id
        load()
    }

    /**
     * Adds the shown line to the favourites, or removes the timetable's lines from them.
     */
    fun toggleFavourite() {
        // Nothing changes until a timetable has loaded.
        val timetable = state.value.timetable ?: return
        if (state.value.favourite) {
            // Removing takes off every line of the timetable, but adding puts in only the state's
            // service, and a null service leaves the repository unchanged.
            timetable.embeds.lines.forEach { favouritesRepository.unfavourite(it) }
        } else {
            state.value.service?.let { favouritesRepository.favourite(it) }
        }
        // The flag is read back from the repository rather than flipped, so it matches what was
        // stored even when adding did nothing.
        _state.update { it.copy(favourite = favouritesRepository.isFavourite(timetable)) }
    }

    class Factory @Inject constructor(
        private val api: LinesApiService,
        private val disruptionsRepository: DisruptionsRepository,
        private val favouritesRepository: FavouritesRepository,
    ) : ViewModelAssistedFactory<TimetableViewModel> {
        /**
         * Either argument is null when the saved state lacks its key.
         */
        override fun create(handle: SavedStateHandle) = TimetableViewModel(
            api, disruptionsRepository, favouritesRepository,
            handle[ITimetablesUiModule.EXTRA_HREF], handle[ITimetablesUiModule.EXTRA_SERVICE]
        )
    }
}
