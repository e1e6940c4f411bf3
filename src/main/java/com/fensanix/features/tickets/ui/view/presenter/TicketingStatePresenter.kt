/*
 * Renders the ticketing screen state into the activity layout by choosing between a loading
 * spinner, an error view, a snackbar and one of two child fragments. Each call starts by clearing
 * any queued snackbars and the previous error, so the output depends only on the state passed in.
 * During a refresh or redemption, only the refresh controls are updated unless the state asks for
 * the data to be reloaded. Otherwise the fragment holder shows the user ticket list when tickets
 * exist and the top-ups list when they don't. The holder is hidden during a fragment swap and
 * shown again on a posted callback.
 */
package com.fensanix.features.tickets.ui.view.presenter

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.fensanix.features.tickets.ui.fragment.TopupsListFragment
import com.fensanix.features.tickets.ui.fragment.UserTicketListFragment
import com.fensanix.features.tickets.ui.viewmodel.TicketingViewError
import com.fensanix.features.tickets.ui.viewmodel.TicketingViewState
import com.fensanix.framework.di.FeatureScope
import com.fensanix.framework.util.SnackbarUtils
import com.fensanix.framework.util.showSnackbar
import com.fensanix.puffin.R
import com.fensanix.puffin.databinding.ActivityTicketsBinding
import javax.inject.Inject

@FeatureScope
class TicketingStatePresenter @Inject constructor(
) : (FragmentManager, ActivityTicketsBinding, View, TicketingViewState) -> Unit {

    override fun invoke(
        fragmentManager: FragmentManager,
        binding: ActivityTicketsBinding,
        snackbar: View,
        state: TicketingViewState
    ) {
        SnackbarUtils.clearQueue()

        binding.errorView.clearError()

        // While loading, pull-to-refresh is disabled and the fragment holder is hidden, so only
        // the progress view is visible and nothing below runs.
        if (state.isLoading) {
            binding.fragmentHolder.isVisible = false
            binding.refreshLayout.isEnabled = false
            binding.progress.isVisible = true
            return
        }

        binding.refreshLayout.isEnabled = true
        binding.refreshLayout.isRefreshing = state.isRefreshing
        binding.progress.isVisible = false

        // During a refresh or redemption without invalidateDataset, the fragment and error display
        // stay as they were, and only the refresh indicator set above changes.
        if ((state.isRefreshing || state.isRedeeming) && !state.invalidateDataset) return

        if (state.viewError is TicketingViewError.ApiError) {
            val error = state.viewError.error
            // The full error view is used only when there are no tickets to show. When tickets
            // exist, the error goes to a snackbar and the list is still rendered below.
            if (state.tickets.isNullOrEmpty()) {
                binding.errorView.setError(error)
                binding.fragmentHolder.isVisible = false
                return
            } else {
                error.showSnackbar(snackbar)
            }
        }
        if (!state.tickets.isNullOrEmpty()) {
            val currentFragment = fragmentManager.findFragmentById(R.id.fragment_holder)
            // The fragment is replaced only when the holder does not already hold a ticket list,
            // so repeated renders keep the existing instance. commitNowAllowingStateLoss runs the
            // swap synchronously, even after the activity has saved its state.
            if (currentFragment !is UserTicketListFragment) {
                binding.fragmentHolder.isVisible = false
                fragmentManager.beginTransaction().apply {
                    replace(R.id.fragment_holder, UserTicketListFragment::class.java, null)
                    commitNowAllowingStateLoss()
                }
            }
        } else {
            val frag = fragmentManager.findFragmentById(R.id.fragment_holder)
            // An existing top-ups fragment is refreshed in place. Otherwise a new one is created
            // with an ordinary asynchronous commit.
            if (frag is TopupsListFragment) {
                frag.refresh()
            } else {
                fragmentManager.beginTransaction().apply {
                    replace(R.id.fragment_holder, TopupsListFragment::class.java, null)
                    commit()
                }
            }
        }

        // Showing the holder is posted rather than done now, so it runs after work already queued
        // on the main thread, such as the asynchronous commit above.
        binding.fragmentHolder.post { binding.fragmentHolder.isVisible = true }
    }
}
