/*
 * Shows a searchable list of lines: a toolbar SearchView sends each query to LineSearchViewModel,
 * and every state it emits is rendered by LineSearchViewStatePresenter into the binding and
 * ServicesAdapter. The menu provider is attached to the activity's MenuHost in onViewCreated and
 * removed in onDestroyView, and a query held in the view state is put back into the expanded
 * search view. bindUi wires the click and refresh handlers, while bindVm collects state only while
 * the view is resumed.
 */
package com.fensanix.features.services.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.features.favourites.api.Tracker
import com.fensanix.features.services.ui.activity.ServicesActivity
import com.fensanix.features.services.ui.adapter.ServicesAdapter
import com.fensanix.features.services.ui.view.presenter.LineSearchViewStatePresenter
import com.fensanix.features.services.ui.view.presenter.LineSearchViewUiPresenter
import com.fensanix.features.services.ui.viewmodel.LineSearchViewModel
import com.fensanix.framework.di.StateViewModelFactory
import com.fensanix.framework.framework
import com.fensanix.framework.ui.BaseFragment
import com.fensanix.framework.ui.getBaseActivity
import com.fensanix.framework.util.BOTTOM
import com.fensanix.framework.util.LEFT
import com.fensanix.framework.util.RIGHT
import com.fensanix.framework.util.ViewBindingPropertyDelegate
import com.fensanix.framework.util.findChildrenByClass
import com.fensanix.framework.util.launch
import com.fensanix.framework.util.resolveColor
import com.fensanix.framework.util.resolveDrawable
import com.fensanix.framework.util.resolveInt
import com.fensanix.framework.util.updateMargin
import com.fensanix.locales.str
import com.fensanix.moose.R
import com.fensanix.moose.databinding.FragmentLineSearchBinding
import com.fensanix.moose.di.mooseComponent
import com.fensanix.notifications.api.provider.NotificationListPromptProvider
import com.fensanix.notifications.di.NotificationUiModule
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class LinesSearchFragment : BaseFragment() {

    @Inject internal lateinit var statePresenter: LineSearchViewStatePresenter
    /**
     * Built here rather than injected, so each fragment instance has its own presenter.
     */
    private val uiPresenter = LineSearchViewUiPresenter()

    @Inject internal lateinit var adapter: ServicesAdapter
    @Inject internal lateinit var notificationListPromptProvider: NotificationListPromptProvider
    @Inject internal lateinit var viewModelFactory: LineSearchViewModel.Factory
    /**
     * The delegate is lazy, and viewModelFactory is lateinit, so the first read of viewModel must
     * come after injection or it throws.
     */
    private val viewModel: LineSearchViewModel by viewModels {
        StateViewModelFactory(viewModelFactory, this, arguments)
    }

    override val injector: (Context) -> Unit = {
        mooseComponent(it)
            .servicesComponent()
            .inject(this)
    }

    override val binding: FragmentLineSearchBinding by ViewBindingPropertyDelegate(
        this,
        FragmentLineSearchBinding::inflate,
    )

    /**
     * A getter rather than a stored value, so each read builds a new map around the current
     * binding's recycler view; the key is one combined flag for all three edges.
     */
    override val insetPaddingViews: Map<Int, List<View>> get() = mapOf(
        (LEFT or RIGHT or BOTTOM) to listOf(binding.recyclerView),
    )

    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.search, menu)
            // If the inflated menu has no search item, setup stops here and the menu stays as
            // inflated.
            val searchMenuItem = menu.findItem(R.id.action_search) ?: return
            searchMenuItem.icon = resolveDrawable(
                iconRes = R.drawable.ic_search,
                context = requireContext(),
                color = resolveColor(R.attr.text_brand_primary, requireContext()),
            )
            // Unchecked cast, so the menu item's action view must be an appcompat SearchView or
            // this throws.
            val searchView = searchMenuItem.actionView as SearchView

            // Drops the edit frame margins and the text's left padding so the query starts at the
            // toolbar edge.
            searchView.findViewById<View?>(R.id.search_edit_frame)
                ?.updateMargin(start = 0, end = 0)

            searchView.findViewById<View?>(R.id.search_src_text)
                ?.run { setPadding(0, paddingTop, paddingRight, paddingBottom) }

            // Let the search view fill the whole toolbar width
            searchView.maxWidth = Integer.MAX_VALUE
            searchView.queryHint = str(R.string.services_filter_hint)
            // A stored query means the user was searching before the menu was rebuilt. The item is
            // expanded and the text restored without submitting, and clearFocus keeps the keyboard
            // closed.
            viewModel.viewState.query?.let { query ->
                searchMenuItem.expandActionView()
                searchView.setQuery(query, false)
                searchView.clearFocus()
            }
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    viewModel.search(query)
                    // Returning false leaves the SearchView's default submit handling in place;
                    // the search itself runs through the view model.
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // For example, with the stored query "north" and the fragment not resumed, a
                    // change to "" is ignored and "north" stays. Once resumed, clearing the text
                    // searches "".
                    if (newText.isEmpty() && !viewModel.viewState.query.isNullOrEmpty() && !isResumed) {
                        // On search view close, a blank search is invoked as we may have just navigated out and back already.
                        // So do nothing and keep the current query
                        return false
                    }
                    viewModel.search(newText)
                    return false
                }
            })

            // Finds and colours all the bits of the search view
            searchView.findChildrenByClass(TextView::class.java).forEach {
                // Brand colour and regular font are applied to every TextView found inside the
                // search view, hint included.
                it.setTextColor(resolveInt(R.attr.text_brand_primary, requireContext()))
                it.setHintTextColor(resolveInt(R.attr.text_brand_primary, requireContext()))
                it.typeface = ResourcesCompat.getFont(requireContext(), R.font.regular)
            }
        }

        // Returns false for every item, so selections pass on to other handlers.
        override fun onMenuItemSelected(menuItem: MenuItem) = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // add menu to toolbar on startup
        (requireActivity() as MenuHost).addMenuProvider(
            menuProvider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
    }

    override fun onDestroyView() {
        // Remove menu when the view is destroyed
        (requireActivity() as MenuHost).removeMenuProvider(menuProvider)
        super.onDestroyView()
    }

    override fun bindUi() {
        uiPresenter(binding, snackbar, adapter)

        // The tap is always tracked, but navigation happens only if a NotificationUiModule is
        // registered and it returns an intent.
        binding.notificationPromptContainer.setActionClick {
            Tracker.tracker.promptActioned(it.context)
            framework().uiModules()
                .filterIsInstance<NotificationUiModule>()
                .firstOrNull()
                ?.let { module ->
                    module.createRootIntent(requireContext(), "travel_updates")
                        ?.launch(requireContext())
                }
        }
        // The error view's action and pull-to-refresh both go to the same refresh call.
        binding.errorView.setAction {
            viewModel.refresh()
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    override fun bindVm() {
        // Safe cast, so setRoot runs only when the host is a ServicesActivity.
        val activity: ServicesActivity? = requireActivity() as? ServicesActivity
        activity?.setRoot(appBar = true)

        // Collection stops below RESUMED and restarts when the view resumes again. Each emission
        // resets the title and hands the whole state to the presenter.
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { state ->
                getBaseActivity().title = str(R.string.timetables_title)
                // This cast is not a safe one, so rendering state needs the host to be a
                // ServicesActivity.
                statePresenter(
                    activity = requireActivity() as ServicesActivity,
                    view = binding,
                    adapter = adapter,
                    viewModel = viewModel,
                    model = state,
                    notificationListPromptProvider = notificationListPromptProvider,
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
