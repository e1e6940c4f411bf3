package com.fensanix.features.services.ui.view.presenter

import androidx.core.view.isVisible
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.config.di.Config
import com.fensanix.features.favourites.api.Tracker
import com.fensanix.features.services.ui.activity.ServicesActivity
import com.fensanix.features.services.ui.adapter.ServicesAdapter
import com.fensanix.features.services.ui.viewmodel.LineSearchViewModel
import com.fensanix.features.services.ui.viewmodel.LinesViewState
import com.fensanix.framework.di.FeatureScope
import com.fensanix.framework.util.context
import com.fensanix.framework.util.showSnackbar
import com.fensanix.moose.databinding.FragmentLineSearchBinding
import com.fensanix.notifications.api.provider.NotificationListPromptProvider
import javax.inject.Inject

/**
 * Applies a LinesViewState to the line search screen on each call. It keeps state between calls
 * (trackingSent), so one instance is meant to serve the screen for its whole scope.
 */
@FeatureScope
class LineSearchViewStatePresenter @Inject constructor(
    @Config val features: Map<ConfigFeatureKey, Boolean>
) : (ServicesActivity, FragmentLineSearchBinding, ServicesAdapter, LineSearchViewModel, LinesViewState, NotificationListPromptProvider) -> Unit {

    /**
     * Never reset, so the prompt-shown event is tracked at most once per presenter instance,
     * however often the prompt reappears.
     */
    private var trackingSent = false

    override fun invoke(
        activity: ServicesActivity,
        view: FragmentLineSearchBinding,
        adapter: ServicesAdapter,
        viewModel: LineSearchViewModel,
        model: LinesViewState,
        notificationListPromptProvider: NotificationListPromptProvider
    ): Unit = with(view) {
        // Every view starts hidden on each call so no visibility carries over from the previous
        // state. Later steps switch on only what the current state needs.
        emptyView.isVisible = false
        noResults.isVisible = false
        recyclerView.isVisible = false
        progressBar.isVisible = model.isLoading
        searchProgress.isVisible = model.isSearching
        notificationPromptContainer.isVisible = false

        // While loading, only the progress bar is shown. The adapter, prompt, error view and
        // refresh indicator are left as they are on this path.
        if (model.isLoading) return

        val hasFavourites = model.favourites?.isNotEmpty() == true
        // A blank query counts as no search, even when a services list is present.
        val searchRequested = !model.query.isNullOrBlank() && model.services != null
        val hasResults = (model.favourites?.isNotEmpty() == true) || (model.services?.isNotEmpty() == true)

        // Show the empty view if there are no favourites and no search requested
        emptyView.isVisible = !searchRequested && !hasFavourites

        // Don't show anything in the lst if there are no favourites or search requested
        if (!hasFavourites && !hasResults && !searchRequested) {
            adapter.clear()

            // Otherwise show the results
        } else {
            // During a search the adapter keeps its last contents, so the itemCount check below
            // reflects the previous results rather than an empty list.
            if (!model.isSearching) {
                val favourites = model.favourites ?: emptyList()
                val services = model.services ?: emptyList()
                adapter.setAdapterInfo(
                    favourites = favourites,
                    results = services,
                    query = model.query
                )
                adapter.notifyDataSetChanged()
            }

            // Show no results if there are no items in the adapter
            val noResultsShown = adapter.itemCount == 0
            noResults.isVisible = noResultsShown
            recyclerView.isVisible = !noResultsShown
        }

        // Show the prompt when the feature is on and the preference hasn't been enabled; track it only once.
        val showNotificationPrompt =
            features[ConfigFeatureKey.personalisedTravelAlerts] == true && !notificationListPromptProvider.isPreferenceEnabled()
        notificationPromptContainer.isVisible = showNotificationPrompt

        // Reads the visibility set just above, so tracking only happens when the prompt is
        // actually on screen.
        if (notificationPromptContainer.isVisible && !trackingSent) {
            trackingSent = true
            Tracker.tracker.notificationPromptShown(view.context)
        }

        // Show a card view and message with empty default view if there are no results but an error is via, otherwise
        // show a snackbar with a retry button if there is an error but it's a general results fetch occurring
        view.errorView.clearError()
        // An error with an empty list replaces the whole list area with the error card. With items
        // already listed, they stay and a snackbar offers a retry through refresh().
        model.error?.let {
            if (adapter.itemCount == 0) {
                errorView.setError(it.error)
                noResults.isVisible = false
                emptyView.isVisible = false
                recyclerView.isVisible = false
            } else {
                it.error.showSnackbar(activity.snackbar) { viewModel.refresh() }
            }
        }

        // Always clear refresh layout
        refreshLayout.isRefreshing = false
    }
}
