/*
 * Shows one level of the services tree, rendering the ViewModel's state into the adapter, title,
 * progress, refresh and error views. A second flow drives the disruption banner. Search text goes
 * to filterItems, and both pull-to-refresh and the error action call refresh. Whether this is the
 * root is read again from the arguments on each use, and it switches the title, the favourites and
 * the activity's app bar.
 */
package com.fensanix.features.services.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensanix.features.services.ui.activity.ServicesActivity
import com.fensanix.features.services.ui.adapter.ServicesAdapter
import com.fensanix.features.services.ui.view.presenter.NetworkAlertBannerPresenter
import com.fensanix.features.services.ui.viewmodel.ServicesViewModel
import com.fensanix.features.services.ui.viewmodel.ServicesViewState
import com.fensanix.framework.di.StateViewModelFactory
import com.fensanix.framework.ui.BaseFragment
import com.fensanix.framework.ui.getBaseActivity
import com.fensanix.framework.util.ViewBindingPropertyDelegate
import com.fensanix.framework.util.showSnackbar
import com.fensanix.locales.str
import com.fensanix.moose.R
import com.fensanix.moose.databinding.FragmentServicesBinding
import com.fensanix.moose.di.mooseComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The services list at the category in the "category_href" argument, the root without one: the
 * root lists the favourite lines and the network-wide disruption banner. The toolbar's search
 * filters the list.
 */
class ServicesFragment : BaseFragment() {

    @Inject internal lateinit var viewModelFactory: ServicesViewModel.Factory
    @Inject internal lateinit var adapter: ServicesAdapter

    /**
     * The lambda runs when the ViewModel is first created, so viewModelFactory must be injected by
     * then or the lateinit read throws.
     */
    private val viewModel: ServicesViewModel by viewModels {
        StateViewModelFactory(viewModelFactory, this, arguments)
    }

    private val alertBannerPresenter = NetworkAlertBannerPresenter()

    /**
     * True when there are no arguments or they hold no EXTRA_CATEGORY string, so a fragment given
     * a category is never the root.
     */
    private val isRoot: Boolean
        get() = arguments?.getString(ServicesActivity.EXTRA_CATEGORY) == null

    override val injector: (Context) -> Unit = {
        mooseComponent(it)
            .servicesComponent()
            .inject(this)
    }

    override val binding: FragmentServicesBinding by ViewBindingPropertyDelegate(this, FragmentServicesBinding::inflate)

    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.search, menu)
            // If the item is missing or its action view is not a SearchView, the menu stays
            // inflated but nothing filters the list.
            val searchView = menu.findItem(R.id.action_search)?.actionView as? SearchView ?: return
            searchView.queryHint = str(R.string.services_filter_hint)
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String) = false

                override fun onQueryTextChange(newText: String): Boolean {
                    viewModel.filterItems(newText)
                    return true
                }
            })
        }

        override fun onMenuItemSelected(menuItem: MenuItem) = false
    }

    /**
     * The menu provider is bound to the view lifecycle: its menu shows only while the view is
     * resumed, and the provider is removed when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MenuHost).addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun bindUi() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.errorView.setAction { viewModel.refresh() }
    }

    override fun bindVm() {
        // Only the root asks for the app bar; a host that is not a ServicesActivity is skipped.
        if (isRoot) (activity as? ServicesActivity)?.setRoot(appBar = true)

        // Both flows pause below STARTED and stop with the view's scope, so a recreated view gets
        // new collectors rather than extra ones.
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { render(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.networkDisruptionsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { alertBannerPresenter(getBaseActivity(), binding, it, isRoot) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun render(state: ServicesViewState) = with(binding) {
        // A non-root screen takes its category's title. The root, or a category not loaded yet,
        // falls back to the services title.
        getBaseActivity().title = state.services?.root?.title?.takeIf { !isRoot } ?: str(R.string.services_title)
        progressBar.isVisible = state.isLoading
        refreshLayout.isRefreshing = state.isRefreshing
        val services = state.services
        // Favourites show only at the root. Categories and services arrive already narrowed by the
        // filter in ServicesUiModel.
        adapter.setServices(
            favourites = if (isRoot) state.items else emptyList(),
            categories = services?.categories.orEmpty(),
            services = services?.services.orEmpty(),
        )
        // An error with nothing listed replaces the list; with rows shown it comes as a snackbar.
        errorView.clearError()
        state.error?.let {
            if (adapter.itemCount == 0) errorView.setError(it.error) else it.error.showSnackbar(snackbar) { viewModel.refresh() }
        }
        // Needs a loaded category, so the empty view stays hidden during the first load and after
        // a failed one, even when no rows are listed.
        emptyView.isVisible = !state.isLoading && state.error == null && services != null && adapter.itemCount == 0
    }
}
