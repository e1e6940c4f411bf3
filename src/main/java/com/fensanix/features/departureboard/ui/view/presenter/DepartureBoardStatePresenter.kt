package com.fensanix.features.departureboard.ui.view.presenter

import android.view.View
import android.widget.ProgressBar
import androidx.core.view.isVisible
import com.fensanix.core.ui.view.ErrorWallView
import com.fensanix.features.departureboard.ui.viewmodel.DepartureViewModel
import com.fensanix.moose.R
import javax.inject.Inject

/**
 * The board's loading and error states: the spinner until the first departures, an error wall
 * with a retry when they can't be had.
 */
class DepartureBoardStatePresenter @Inject constructor() {

    operator fun invoke(view: View, state: DepartureViewModel.State, retry: () -> Unit) {
        view.findViewById<ProgressBar>(R.id.progress).isVisible = state.isLoading && state.visits == null
        view.findViewById<ErrorWallView>(R.id.error_view).apply {
            clearError()
            state.error?.let { setError(it, retry) }
        }
    }
}
