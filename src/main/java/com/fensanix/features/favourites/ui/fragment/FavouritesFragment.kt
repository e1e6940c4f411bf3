/*
 * The favourites list screen. Its injector fills the fields through the moose component's
 * favourites subcomponent. bindUi hands the binding and adapter to the UI presenter and wires the
 * error view's action to reload. bindVm feeds each view model state to the state presenter,
 * together with the adapter and a reload callback. The state is collected only while the view
 * lifecycle is at least started, and collection stops with the view's lifecycle scope.
 */
package com.fensanix.features.favourites.ui.fragment

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.api.preference.PromptPreferences
import com.fensanix.features.favourites.ui.adapter.FavouritesAdapter
import com.fensanix.features.favourites.ui.view.presenter.FavouritesListStatePresenter
import com.fensanix.features.favourites.ui.view.presenter.FavouritesListUiPresenter
import com.fensanix.features.favourites.ui.viewmodel.FavouritesViewModel
import com.fensanix.framework.di.StateViewModelFactory
import com.fensanix.framework.ui.BaseFragment
import com.fensanix.framework.util.ViewBindingPropertyDelegate
import com.fensanix.moose.databinding.FragmentFavouritesBinding
import com.fensanix.moose.di.mooseComponent
import com.fensanix.notifications.api.provider.NotificationListPromptProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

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

    /**
     * Created lazily on first use, with the fragment's arguments passed to the state factory.
     */
    private val viewModel: FavouritesViewModel by viewModels {
        StateViewModelFactory(viewModelFactory, this, arguments)
    }

    override val injector: (Context) -> Unit = {
        mooseComponent(it).favouritesComponent().inject(this)
    }

    override val binding: FragmentFavouritesBinding by ViewBindingPropertyDelegate(this, FragmentFavouritesBinding::inflate)

    override fun bindUi() {
        uiPresenter(binding, adapter)
        // The error view's action and the state presenter both reload through the same
        // viewModel.load.
        binding.errorView.setAction { viewModel.load() }
    }

    override fun bindVm() {
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { statePresenter(binding, adapter, it, viewModel::load) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
