package com.fensanix.features.favourites.ui.view.presenter

import com.fensanix.config.api.ConfigFeatureKey
import javax.inject.Inject

class FavouritesListUiPresenter @Inject constructor(private val features: Map<ConfigFeatureKey, Boolean>)
