package com.fensanix.features.departureboard.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.core.data.repository.DisruptionsRepository
import com.fensanix.core.data.repository.FavouritesRepository
import com.fensanix.core.data.repository.StopsRepository
import com.fensanix.framework.di.ViewModelAssistedFactory
import javax.inject.Inject

/**
 * The departure board's state: a stop's departures and disruptions.
 */
class DepartureViewModel(
    private val features: Map<ConfigFeatureKey, Boolean>,
    private val repository: StopsRepository,
    private val disruptionsRepository: DisruptionsRepository,
    private val favouritesRepository: FavouritesRepository,
) : ViewModel() {

    class Factory @Inject constructor(
        private val features: Map<ConfigFeatureKey, Boolean>,
        private val repository: StopsRepository,
        private val disruptionsRepository: DisruptionsRepository,
        private val favouritesRepository: FavouritesRepository,
    ) : ViewModelAssistedFactory<DepartureViewModel> {
        override fun create(handle: SavedStateHandle) =
            DepartureViewModel(features, repository, disruptionsRepository, favouritesRepository)
    }
}
