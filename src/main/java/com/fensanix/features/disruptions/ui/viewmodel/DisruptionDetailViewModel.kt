package com.fensanix.features.disruptions.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.fensanix.core.data.repository.DisruptionsRepository
import com.fensanix.features.disruptions.di.DisruptionsUiModule
import com.fensanix.framework.di.ViewModelAssistedFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * One disruption, by the id in the "extra_disruption" argument: a Success with it, a Success with
 * none when no such disruption is found, or an Error. Without an id it is an Error.
 */
class DisruptionDetailViewModel(val disruption: Flow<DisruptionsRepository.Result>) : ViewModel() {

    class Factory @Inject constructor(
        private val disruptionsRepository: DisruptionsRepository,
    ) : ViewModelAssistedFactory<DisruptionDetailViewModel> {
        override fun create(handle: SavedStateHandle): DisruptionDetailViewModel =
            DisruptionDetailViewModel(
                handle.get<String>(DisruptionsUiModule.EXTRA_DISRUPTION)
                    ?.let { disruptionsRepository.getDisruptionFlow(it) }
                    ?: flowOf(DisruptionsRepository.Result.Error())
            )
    }
}
