package com.fensanix.features.favourites.ui.view.presenter

import androidx.recyclerview.widget.LinearLayoutManager
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.features.favourites.ui.adapter.FavouritesAdapter
import com.fensanix.moose.databinding.FragmentFavouritesBinding
import javax.inject.Inject

/**
 * Sets up the favourites list's views that do not depend on the state.
 */
class FavouritesListUiPresenter @Inject constructor(private val features: Map<ConfigFeatureKey, Boolean>) {

    operator fun invoke(view: FragmentFavouritesBinding, adapter: FavouritesAdapter) = with(view.recyclerView) {
        layoutManager = LinearLayoutManager(context)
        this.adapter = adapter
    }
}
