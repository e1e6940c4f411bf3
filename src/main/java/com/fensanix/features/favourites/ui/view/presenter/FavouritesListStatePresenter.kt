package com.fensanix.features.favourites.ui.view.presenter

import androidx.core.view.isVisible
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.features.favourites.ui.adapter.FavouritesAdapter
import com.fensanix.features.favourites.ui.viewmodel.FavouritesViewModel
import com.fensanix.moose.databinding.FragmentFavouritesBinding
import javax.inject.Inject

/**
 * Applies the favourites state: the list, the empty text when there is nothing to list, or the
 * error (with its retry) when a fetch failed and nothing is listed.
 */
class FavouritesListStatePresenter @Inject constructor(private val features: Map<ConfigFeatureKey, Boolean>) {

    operator fun invoke(view: FragmentFavouritesBinding, adapter: FavouritesAdapter, state: FavouritesViewModel.State, retry: () -> Unit) =
        with(view) {
            progressBar.isVisible = state.isLoading
            adapter.setItems(state.lines, state.stops)
            val empty = !state.isLoading && adapter.itemCount == 0
            errorView.clearError()
            state.error?.takeIf { empty }?.let { errorView.setError(it) { retry() } }
            emptyView.isVisible = empty && state.error == null
            recyclerView.isVisible = adapter.itemCount > 0
        }
}
