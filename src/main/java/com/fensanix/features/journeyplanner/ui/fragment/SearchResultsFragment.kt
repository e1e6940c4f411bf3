/*
 * Shows journey-plan search results from an activity-scoped JourneyPlannerViewModel and lets the
 * user open, page through or save the searched journey. Adapter taps go to viewPlan or paginate,
 * and the save icon toggles the journey in FavouritesRepository. Each state emission, collected
 * while the view is started, is drawn by the state presenter, scrolls the list to the top and
 * reapplies the stored insets. An advert view is rebuilt on every resume, and whether it shows
 * decides which view takes the bottom inset.
 */
package com.fensanix.features.journeyplanner.ui.fragment

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.core.data.repository.FavouritesRepository
import com.fensanix.features.journeyplanner.api.Tracker
import com.fensanix.features.journeyplanner.di.journeyPlannerComponent
import com.fensanix.features.journeyplanner.ui.adapter.SearchResultsAdapter
import com.fensanix.features.journeyplanner.ui.view.presenter.SearchResultsStatePresenter
import com.fensanix.features.journeyplanner.ui.view.presenter.SearchResultsUiPresenter
import com.fensanix.features.journeyplanner.ui.viewmodel.JourneyPlannerViewModel
import com.fensanix.framework.di.StateViewModelFactory
import com.fensanix.framework.di.ViewModelAssistedFactory
import com.fensanix.framework.ui.BaseFragment
import com.fensanix.framework.ui.baseActivity
import com.fensanix.framework.util.SnackbarUtils
import com.fensanix.framework.util.ViewBindingPropertyDelegate
import com.fensanix.framework.util.dip
import com.fensanix.locales.str
import com.fensanix.moose.R
import com.fensanix.moose.databinding.FragmentJoruneyPlanResultsBinding
import com.fensanix.moose.di.mooseComponent
import com.fensanix.moose.ui.widget.MooseWidgetUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class SearchResultsFragment : BaseFragment() {

    /**
     * The factory lambda reads the lateinit viewModelFactory, so the view model must not be
     * touched before injection has run.
     */
    private val viewModel: JourneyPlannerViewModel by activityViewModels {
        StateViewModelFactory(viewModelFactory, this, arguments)
    }

    override val injector: (Context) -> Unit = {
        it.journeyPlannerComponent().inject(this)
    }

    override val binding: FragmentJoruneyPlanResultsBinding by ViewBindingPropertyDelegate(
        this,
        FragmentJoruneyPlanResultsBinding::inflate
    )

    @Inject
    internal lateinit var adapter: SearchResultsAdapter

    @Inject
    internal lateinit var favouritesRepository: FavouritesRepository

    private val uiPresenter = SearchResultsUiPresenter()
    private val statePresenter = SearchResultsStatePresenter()

    @Inject
    internal lateinit var viewModelFactory: JourneyPlannerViewModel.Factory

    /**
     * Keeps the latest insets so bindVm can reapply them after each state change. It starts as an
     * all-zero Rect until onInsetSet is first called.
     */
    private var insets = Rect()

    /**
     * Resets both bottom paddings, then gives the system bottom inset to just one view. Example
     * with rect.bottom 48px and 12dp as 24px: with an advert, the advert gets 48 and the list 24;
     * without one, the advert gets 0 and the list 72.
     */
    override fun onInsetSet(rect: Rect) {
        insets = rect

        // A placeholder that is visible but empty, such as when the view provider returned null,
        // counts as no advert, so the list takes the inset.
        val hasAdvert = binding.advertPlaceholder.childCount > 0 &&
                (binding.advertPlaceholder.visibility == View.VISIBLE)
        binding.advertPlaceholder.setPadding(
            binding.advertPlaceholder.paddingLeft,
            binding.advertPlaceholder.paddingTop,
            binding.advertPlaceholder.paddingRight,
            0
        )
        binding.plans.setPadding(
            binding.plans.paddingLeft,
            binding.plans.paddingTop,
            binding.plans.paddingRight,
            12.dip(requireContext())
        )
        // Resetting both paddings first stops an inset left from an earlier call from staying on
        // the view that no longer holds it.
        if (hasAdvert) {
            binding.advertPlaceholder.setPadding(
                binding.advertPlaceholder.paddingLeft,
                binding.advertPlaceholder.paddingTop,
                binding.advertPlaceholder.paddingRight,
                rect.bottom
            )
        } else {
            binding.plans.setPadding(
                binding.plans.paddingLeft,
                binding.plans.paddingTop,
                binding.plans.paddingRight,
                rect.bottom + 12.dip(requireContext())
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the advert follows the current feature flag; setAdvertView
        // clears old children first so views do not stack up.
        setAdvertView()
    }

    override fun bindUi() {
        uiPresenter(binding, adapter)
        // The Later and Earlier actions both log a tracker event and then page through the same
        // viewModel.paginate call using the link's href.
        adapter.setOnItemClick {
            when (it) {
                is SearchResultsAdapter.ItemWrapper.JourneyPlan -> viewModel.viewPlan(it.plan)
                is SearchResultsAdapter.ItemWrapper.ActionLater -> {
                    Tracker.tracker.tappedLaterJourney(requireContext())
                    viewModel.paginate(it.link.href)
                }
                is SearchResultsAdapter.ItemWrapper.ActionEarlier -> {
                    Tracker.tracker.tappedEarlierJourney(requireContext())
                    viewModel.paginate(it.link.href)
                }
            }
        }

        binding.saveJourneyIcon.setOnClickListener {
            val saveImage = it as ImageView
            // With no journey link in the view state, the tap does nothing.
            val journeyLink = viewModel.viewState.journeyLink ?: return@setOnClickListener
            // Acts as a toggle keyed by the link href. A saved journey is removed and the handler
            // returns early; otherwise the journey is saved, a snackbar is queued and the widget
            // prompt is shown.
            if (favouritesRepository.isFavourite(journeyLink.href)) {
                Tracker.tracker.removedFavouritedJourney(
                    saveImage.context,
                    journeyLink.fromName,
                    journeyLink.toName
                )
                favouritesRepository.unfavourite(journeyLink)
                binding.saveJourneyIcon.setImageDrawable(
                    ContextCompat.getDrawable(saveImage.context, R.drawable.ic_favourite_off)
                )
                // The content description tells what the next tap will do, so after removing it
                // offers to add.
                binding.saveJourneyIcon.contentDescription =
                    str(R.string.access_add_fav_journey)
                return@setOnClickListener
            }

            Tracker.tracker.favouritedJourney(
                saveImage.context,
                journeyLink.fromName,
                journeyLink.toName
            )
            favouritesRepository.favourite(journeyLink)
            SnackbarUtils.queueSnackbar(
                baseActivity.snackbar,
                str(R.string.journey_saved),
                SnackbarUtils.Style.Success
            )
            binding.saveJourneyIcon.setImageDrawable(
                ContextCompat.getDrawable(saveImage.context, R.drawable.ic_favourite_on)
            )
            binding.saveJourneyIcon.contentDescription =
                str(R.string.access_remove_fav_journey)
            MooseWidgetUtils.showSavedJourneyWidgetPrompt(it.context, journeyLink)
        }
    }

    override fun bindVm() {
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and
        // launching in the view's lifecycleScope cancels collection when the view is destroyed.
        viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            statePresenter(binding, it, adapter, favouritesRepository)
            // Every new state, including results loaded by pagination, brings the list back to the
            // first item.
            binding.plans.smoothScrollToPosition(0)
            // Recomputes the padding against the placeholder's state after the presenter has
            // updated the view.
            onInsetSet(insets)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Fills the advert slot with a ticket shortcut view when the fares flag is true. Otherwise,
     * when the flag is false or missing, it uses a ticket advert view. Both are built with the
     * same listId bundle.
     */
    private fun setAdvertView() {
        binding.advertPlaceholder.removeAllViews()

        val isFaresEnabled =
            mooseComponent().features().get(ConfigFeatureKey.journeyPlannerFares) == true
        if (isFaresEnabled) {
            binding.advertPlaceholder.isVisible = true
            val ticketShortcutViewFactory = mooseComponent().ticketShortcutViewProvider()
            val ticketShortcutView = ticketShortcutViewFactory(
                /* params = */ bundleOf("listId" to "journey_planner_advert"),
                /* parentView = */ binding.advertPlaceholder
            )
            // A provider may return null, which leaves the placeholder visible but empty.
            ticketShortcutView?.let {
                binding.advertPlaceholder.addView(it)
            }
        } else if (mooseComponent().features()
                .get(ConfigFeatureKey.journeyPlannerFares) != true
        ) {
            binding.advertPlaceholder.isVisible = true
            val ticketAdvertViewFactory = mooseComponent().ticketAdvertViewProvider()
            val ticketAdvertView = ticketAdvertViewFactory(
                /* params = */ bundleOf("listId" to "journey_planner_advert"),
                /* parentView = */ binding.advertPlaceholder
            )
            ticketAdvertView?.let {
                binding.advertPlaceholder.addView(it)
            }
        }
    }
}
