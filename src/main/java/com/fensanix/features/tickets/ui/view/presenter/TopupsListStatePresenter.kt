/*
 * Applies a top-ups list state to the list fragment's views and side effects. Each call records
 * the category in a shared analytics value and reports the list view to the tracker. This happens
 * before the loading check, so loading states are reported too. After loading, it shows either the
 * empty view or fills the adapter. An API error then becomes a snackbar or the full error view,
 * depending on whether the list has rows. A 404 error also shows a toast, opens the ticketing
 * screen through the first tickets UI module, and closes the activity.
 */
package com.fensanix.features.tickets.ui.view.presenter

import android.widget.Toast
import androidx.core.view.isVisible
import com.fensanix.core.feature.ANALYTIC_TICKET_CATEGORY
import com.fensanix.core.feature.ANALYTIC_TICKET_LIST
import com.fensanix.core.feature.ITicketsUiModule
import com.fensanix.features.tickets.api.Tracker
import com.fensanix.features.tickets.ui.activity.TicketingActivity
import com.fensanix.features.tickets.ui.adapter.TopupListAdapter
import com.fensanix.features.tickets.ui.viewmodel.TopupsViewError
import com.fensanix.features.tickets.ui.viewmodel.TopupsViewState
import com.fensanix.framework.framework
import com.fensanix.framework.di.FeatureScope
import com.fensanix.framework.ui.BaseActivity
import com.fensanix.framework.util.SnackbarUtils
import com.fensanix.framework.util.getHumanString
import com.fensanix.framework.util.launch
import com.fensanix.puffin.databinding.FragmentListTopupsBinding
import javax.inject.Inject

@FeatureScope
class TopupsListStatePresenter @Inject constructor(
) : (FragmentListTopupsBinding, BaseActivity, TopupsViewState, TopupListAdapter, Boolean) -> Unit {

    override fun invoke(
        binding: FragmentListTopupsBinding,
        activity: BaseActivity,
        state: TopupsViewState,
        adapter: TopupListAdapter,
        isRoot: Boolean
    ) {
        val context = binding.root.context

        // This is a top-level value, so the category stays set after this call returns and is what
        // the tracker call below reads.
        ANALYTIC_TICKET_CATEGORY = state.category

        binding.errorView.clearError()
        SnackbarUtils.clearQueue()

        // Null topups are reported as an empty list. The call runs on every render, including
        // loading ones and repeats of the same state.
        Tracker.tracker.viewedTopupList(
            context = context,
            topups = state.topups ?: emptyList(),
            category = ANALYTIC_TICKET_CATEGORY,
            listId = ANALYTIC_TICKET_LIST.id,
            listTitle = ANALYTIC_TICKET_LIST.listName
        )

        if (state.isLoading) {
            binding.recycler.isVisible = false
            binding.progress.isVisible = true
            return
        }

        binding.recycler.isVisible = true
        binding.progress.isVisible = false
        binding.emptyView.isVisible = false

        // The empty view appears only when both categories and topups are null or empty.
        // Favourites alone do not prevent it.
        if (state.categories.isNullOrEmpty() && state.topups.isNullOrEmpty()) {
            binding.emptyView.isVisible = true
            binding.recycler.isVisible = false
        } else {
            // root is set before setTopups. The extra content flag is true only when the host
            // activity is a TicketingActivity.
            adapter.root = isRoot
            adapter.setTopups(
                _showAdditional = activity is TicketingActivity,
                _favourites = state.favourites ?: emptyList(),
                _topups = state.topups ?: emptyList(),
                _categories = state.categories ?: emptyList(),
                _coverage = state.coverage,
                _grouped = state.grouped,
                _operator = state.operator
            )
        }

        val error = state.viewError
        if (error is TopupsViewError.ApiError) {
            val humanError = error.error.getHumanString()
            // The count comes from the adapter attached to the recycler, after setTopups above,
            // and a missing adapter counts as 0. With rows present, the error is a snackbar over
            // the list. Otherwise the error view replaces the recycler.
            if ((binding.recycler.adapter?.itemCount ?: 0) > 0) {
                SnackbarUtils.queueSnackbar(
                    rootView = activity.snackbar,
                    message = humanError,
                    style = SnackbarUtils.Style.Error
                )
            } else {
                binding.errorView.setError(error.error)
                binding.recycler.isVisible = false
            }

            // On a 404, the activity finishes even when no ITicketsUiModule is registered and so
            // no ticketing intent is launched.
            if (error.error.code == 404) {
                Toast.makeText(activity, humanError, Toast.LENGTH_LONG).show()

                framework().uiModules()
                    .filterIsInstance<ITicketsUiModule>()
                    .firstOrNull()
                    ?.createTicketingIntent(activity)
                    ?.run { launch(activity) }

                activity.finish()
            }
        }
    }
}
