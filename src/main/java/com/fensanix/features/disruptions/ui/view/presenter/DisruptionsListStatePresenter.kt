/*
 * Maps a ViewState onto the disruptions list screen's loading spinner, list, feedback area, error
 * view and snackbar. It is called as a function and holds no state.
 */
package com.fensanix.features.disruptions.ui.view.presenter

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.fensanix.features.disruptions.ui.adapter.DisruptionsAdapter
import com.fensanix.features.disruptions.ui.viewmodel.ViewState
import com.fensanix.framework.util.showSnackbar
import com.fensanix.moose.databinding.ActivityDisruptionsBinding

class DisruptionsListStatePresenter : (
    ActivityDisruptionsBinding,
    View,
    DisruptionsAdapter,
    ViewState,
) -> Unit {

    override fun invoke(
        binding: ActivityDisruptionsBinding,
        snackbar: View,
        adapter: DisruptionsAdapter,
        state: ViewState,
    ): Unit = with(binding) {
        // The error view is cleared first, so an earlier error does not stay visible after a later
        // successful state.
        errorView.clearError()

        // While loading, only the spinner is visible, and the early return leaves the refresh
        // indicator and the adapter unchanged.
        if (state.isLoading) {
            progress.isVisible = true
            recyclerContainer.isGone = true
            disruptionsFeedbackContainer.isGone = true
            return@with
        }

        refreshLayout.isRefreshing = state.isRefreshing
        progress.isGone = true
        adapter.setAlerts(state.disruptions, state.selectedDate)
        disruptionsFeedbackContainer.isVisible = true
        recyclerContainer.isVisible = true

        // With no alerts, the error replaces the list and feedback area. If alerts exist, for
        // example when a refresh fails with five alerts showing, they stay visible and the error
        // appears as a snackbar on the given view.
        if (state.error != null) {
            if (state.disruptions.isEmpty()) {
                disruptionsFeedbackContainer.isGone = true
                recyclerContainer.isGone = true
                errorView.setError(state.error)
            } else {
                state.error.showSnackbar(snackbar)
            }
        }
    }
}
