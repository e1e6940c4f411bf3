package com.fensanix.features.favourites.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.fensanix.api.features.network.stops.StopsApiService
import com.fensanix.core.data.repository.FavouritesRepository
import com.fensanix.core.data.repository.UserRepository
import com.fensanix.features.lines.api.repository.LinesRepository
import com.fensanix.framework.di.ViewModelAssistedFactory
import javax.inject.Inject

/**
 * The favourites screen's state: the user's favourite lines, stops and journeys.
 */
class FavouritesViewModel(
    private val favouritesRepository: FavouritesRepository,
    private val userRepository: UserRepository,
    private val linesRepository: LinesRepository,
    private val stopsApi: StopsApiService,
) : ViewModel() {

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
