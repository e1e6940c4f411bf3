package com.fensanix.features.search.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.fensanix.api.features.search.SearchApiService
import com.fensanix.core.data.repository.DisruptionsRepository
import com.fensanix.core.data.repository.FavouritesRepository
import com.fensanix.features.lines.api.repository.LinesRepository
import com.fensanix.framework.di.ViewModelAssistedFactory
import javax.inject.Inject

/**
 * The search screens' state: lines and places matching the query.
 */
class SearchViewModel(
    private val api: SearchApiService,
    private val linesRepository: LinesRepository,
    private val disruptionsRepository: DisruptionsRepository,
    private val favouritesRepository: FavouritesRepository,
) : ViewModel() {

    class Factory @Inject constructor(
        private val api: SearchApiService,
        private val linesRepository: LinesRepository,
        private val disruptionsRepository: DisruptionsRepository,
        private val favouritesRepository: FavouritesRepository,
    ) : ViewModelAssistedFactory<SearchViewModel> {
        override fun create(handle: SavedStateHandle) =
            SearchViewModel(api, linesRepository, disruptionsRepository, favouritesRepository)
    }
}
