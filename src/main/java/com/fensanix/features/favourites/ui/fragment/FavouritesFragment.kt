package com.fensanix.features.favourites.ui.fragment

import android.content.Context
import com.fensanix.api.preference.PromptPreferences
import com.fensanix.features.favourites.ui.adapter.FavouritesAdapter
import com.fensanix.features.favourites.ui.view.presenter.FavouritesListStatePresenter
import com.fensanix.features.favourites.ui.view.presenter.FavouritesListUiPresenter
import com.fensanix.features.favourites.ui.viewmodel.FavouritesViewModel
import com.fensanix.framework.ui.BaseFragment
import com.fensanix.moose.di.mooseComponent
import com.fensanix.notifications.api.provider.NotificationListPromptProvider
import javax.inject.Inject

/**
 * The favourites list.
 */
class FavouritesFragment : BaseFragment() {

    @Inject lateinit var viewModelFactory: FavouritesViewModel.Factory
    @Inject lateinit var notificationListPromptProvider: NotificationListPromptProvider
    @Inject lateinit var uiPresenter: FavouritesListUiPresenter
    @Inject lateinit var statePresenter: FavouritesListStatePresenter
    @Inject lateinit var adapter: FavouritesAdapter
    @Inject lateinit var promptsPreferences: PromptPreferences

    override val injector: (Context) -> Unit = {
        mooseComponent(it).favouritesComponent().inject(this)
    }
}
