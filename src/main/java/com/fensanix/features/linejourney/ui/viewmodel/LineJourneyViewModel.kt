package com.fensanix.features.linejourney.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.fensanix.api.features.network.linejourney.JourneyApiService
import com.fensanix.framework.di.ViewModelAssistedFactory
import javax.inject.Inject

/**
 * The line journey screens' state: one journey of a line, its stops and its vehicle.
 */
class LineJourneyViewModel(private val api: JourneyApiService) : ViewModel() {

    class Factory @Inject constructor(private val api: JourneyApiService) : ViewModelAssistedFactory<LineJourneyViewModel> {
        override fun create(handle: SavedStateHandle) = LineJourneyViewModel(api)
    }
}
