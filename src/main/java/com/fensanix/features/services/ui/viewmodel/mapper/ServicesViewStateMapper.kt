package com.fensanix.features.services.ui.viewmodel.mapper

import com.fensanix.features.services.api.repository.ServicesRepository
import com.fensanix.features.services.ui.viewmodel.ServicesUiModel
import com.fensanix.features.services.ui.viewmodel.ServicesViewError
import com.fensanix.features.services.ui.viewmodel.ServicesViewState

/**
 * Puts a loaded category into the state, keeping the filter typed; a failed load keeps what is
 * shown and sets the error.
 */
class ServicesViewStateMapper : (ServicesViewState, ServicesRepository.Result) -> ServicesViewState {
    override fun invoke(state: ServicesViewState, result: ServicesRepository.Result): ServicesViewState =
        when (result) {
            is ServicesRepository.Result.Category -> state.copy(
                services = ServicesUiModel(result.category, state.services?.filter),
                isLoading = false,
                isRefreshing = false,
                error = null,
            )
            is ServicesRepository.Result.Error -> state.copy(
                isLoading = false,
                isRefreshing = false,
                error = ServicesViewError(result.error),
            )
        }
}
