package com.fensanix.features.livebuses.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.fensanix.api.features.network.stops.StopsApiService
import com.fensanix.framework.di.ViewModelAssistedFactory
import javax.inject.Inject

/**
 * The live buses screen's state: the stop and the buses on their way to it.
 */
class LiveBusesViewModel(private val stopsApi: StopsApiService) : ViewModel() {

    class Factory @Inject constructor(private val stopsApi: StopsApiService) : ViewModelAssistedFactory<LiveBusesViewModel> {
        override fun create(handle: SavedStateHandle) = LiveBusesViewModel(stopsApi)
    }
}
