/*
 * Holds the stop for the live buses screen, loaded once from its href when the view model is
 * created, plus the vehicles href passed through unchanged.
 */
package com.fensanix.features.livebuses.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensanix.api.ApiResponse
import com.fensanix.api.features.network.stops.Stop
import com.fensanix.api.features.network.stops.StopsApiService
import com.fensanix.features.livebuses.di.LiveBusesUiModule
import com.fensanix.framework.di.ViewModelAssistedFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The live buses screen's state: the stop and the buses on their way to it (from the stop's
 * vehicles href, when it has one).
 */
class LiveBusesViewModel(
    private val stopsApi: StopsApiService,
    stopHref: String? = null,
    val vehiclesHref: String? = null,
) : ViewModel() {

    private val _stop = MutableStateFlow<Stop?>(null)
    val stop: StateFlow<Stop?> = _stop

    init {
        // No href means no load. A failed response is dropped, so stop stays null and the map
        // fragment, which skips null, never shows a stop. The load is cancelled with
        // viewModelScope when the view model is cleared.
        stopHref?.let { href ->
            viewModelScope.launch { (stopsApi.getStop(href) as? ApiResponse.Success)?.let { _stop.value = it.data } }
        }
    }

    class Factory @Inject constructor(private val stopsApi: StopsApiService) : ViewModelAssistedFactory<LiveBusesViewModel> {
        override fun create(handle: SavedStateHandle) = LiveBusesViewModel(
            stopsApi, handle[LiveBusesUiModule.EXTRA_STOP_HREF], handle[LiveBusesUiModule.EXTRA_VEHICLES_HREF]
        )
    }
}
