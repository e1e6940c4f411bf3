/*
 * Shows one stop's details in a map bottom sheet and keeps that view current as data changes.
 * newInstance fills in the stop, its href, the sheet, the map and the marker, and defers connect
 * until the fragment is attached. connect sizes and pads the sheet, watches favourites, and then
 * calls initialise, which re-fetches the stop by href and redraws it through populateUi on every
 * emission. populateUi binds the presenter, wires the favourite toggle, restarts the disruption
 * banner feed and settles the sheet after layout. Only the href survives saveState and
 * restoreState, so a restored instance shows nothing until the stop is fetched again.
 */
package com.fensanix.features.explore.ui.info

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.api.features.network.stops.Stop
import com.fensanix.api.preference.PromptPreferences
import com.fensanix.core.data.repository.DisruptionsRepository
import com.fensanix.core.data.repository.FavouritesRepository
import com.fensanix.core.data.repository.StopsRepository
import com.fensanix.features.disruptions.ui.view.presenter.DisruptionBannerPresenter
import com.fensanix.features.explore.api.Tracker
import com.fensanix.features.explore.di.exploreComponent
import com.fensanix.features.explore.ui.view.presenter.StopInfoPresenter
import com.fensanix.framework.ui.BaseActivity
import com.fensanix.framework.util.SnackbarUtils
import com.fensanix.framework.util.ViewBindingPropertyDelegate
import com.fensanix.framework.util.getTitle
import com.fensanix.framework.util.resolveDrawable
import com.fensanix.locales.str
import com.fensanix.mapping.ui.fragment.ModalWindowFragment
import com.fensanix.moose.R
import com.fensanix.moose.databinding.InfoStopModalBinding
import com.fensanix.moose.di.mooseComponent
import com.fensanix.moose.ui.widget.MooseWidgetUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class StopModalWindowFragment : ModalWindowFragment() {
    override val injector: (Context) -> Unit = {
        it.exploreComponent().inject(this)
    }
    override val binding: InfoStopModalBinding by ViewBindingPropertyDelegate(this, InfoStopModalBinding::inflate)

    @Inject
    lateinit var stopsRepository: StopsRepository

    @Inject
    lateinit var favouritesRepository: FavouritesRepository

    @Inject
    lateinit var disruptionsRepository: DisruptionsRepository

    @Inject
    lateinit var promptPreferences: PromptPreferences

    @Inject
    lateinit var disruptionBannerPresenter: DisruptionBannerPresenter

    /**
     * Used only to centre the map in initialise; a null marker passes a null position to
     * setMapCenter.
     */
    var selectedMarker: Marker? = null

    /**
     * Assigning a new href marks the stop as not yet loaded, so the next render treats it as
     * fresh.
     */
    var stopHref = ""
        set(value) {
            stopInflated = false
            field = value
        }

    /**
     * Stays false until getStop has emitted for the current href, and is passed to the presenter
     * on every render.
     */
    private var stopInflated = false

    /**
     * While this is null, populateUi does nothing and favourite changes leave the icon alone.
     */
    private var stop: Stop? = null

    /**
     * Held so that initialise can cancel the previous stop collector before starting a new one.
     */
    private var stopJob: Job? = null

    /**
     * Held so that each render replaces the earlier disruption collector instead of adding a
     * second one.
     */
    private var disruptionsJob: Job? = null

    private val presenter = StopInfoPresenter()

    override fun connect(bottomSheet: View, map: GoogleMap) {
        super.connect(bottomSheet, map)
        // A blank href, for example after a restore with no saved "stop_id", closes the sheet
        // before anything else is set up.
        if (stopHref.isBlank()) {
            dismiss()
            return
        }

        // Size the sheet to its contents.
        behavior.isFitToContents = true

        // Let the bottom sheet wrap its content.
        bottomSheet.layoutParams.apply {
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }.also {
            bottomSheet.layoutParams = it
        }

        // Pads the bottom by the activity's bottom inset, or by 0 when there are no insets, so the
        // sheet clears the system bar.
        if (activity is BaseActivity) {
            requireView().apply {
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    (activity as? BaseActivity)?.insets?.bottom ?: 0
                )
            }
        }

        // Any change to favourites re-checks the heart icon; this runs only while the view
        // lifecycle is at least STARTED.
        favouritesRepository.favouritesFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                stop?.let { updateFavouriteIcon() }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        promptPreferences.stopTapped()
        initialise()
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        // Only the href is restored; stop stays null until initialise fetches it.
        stopHref = savedInstanceState?.getString("stop_id") ?: ""
    }

    override fun saveState(out: Bundle?) {
        // The key must match the one read back in restoreState.
        out?.putString("stop_id", stopHref)
        super.saveState(out)
    }

    /**
     * Redraws from any stop already held, then fetches the stop again by href.
     */
    fun initialise() {
        setMapCenter(selectedMarker?.position)
        // Resets the flag so the immediate render and the first emission both run with
        // stopInflated false.
        stopInflated = false
        populateUi()

        // The collector of an earlier stop is cancelled, so only the stop now shown is loaded.
        stopJob?.cancel()
        stopJob = viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished render if a newer stop arrives. For example, a
            // stop passed to newInstance renders with false, the first emission renders with
            // false, and later emissions render with true.
            stopsRepository.getStop(stopHref).collectLatest { stop ->
                this@StopModalWindowFragment.stop = stop
                populateUi()
                stopInflated = true
                // The icon is refreshed after each emission because the icon state is looked up by
                // stopHref.
                updateFavouriteIcon()
            }
        }
    }

    /**
     * Can run many times for one stop; each run replaces the click listener and restarts the
     * disruption collector.
     */
    private fun populateUi() {
        stop?.also { stop ->
            // populate the UI
            presenter(
                binding,
                stop,
                stopInflated,
                mooseComponent().features()
            )

            binding.favoriteIconContainer.setOnClickListener {
                // The tap toggles the favourite. Unfavouriting only records tracking, while
                // favouriting also shows a success snackbar when the activity has one, then
                // records tracking and offers the widget prompt.
                if (favouritesRepository.isFavourite(stop)) {
                    favouritesRepository.unfavourite(stop)
                    Tracker.tracker.removedFavouritedStop(requireContext(), stop)
                } else {
                    (activity as? BaseActivity)?.snackbar?.apply {
                        SnackbarUtils.queueSnackbar(
                            this,
                            R.string.stop_favourited,
                            style = SnackbarUtils.Style.Success,
                        )
                    }
                    favouritesRepository.favourite(stop)
                    Tracker.tracker.favouritedStop(requireContext(), stop)
                    // Offer to add the favourite stop widget to the home screen.
                    MooseWidgetUtils.showFavouriteStopWidgetPrompt(
                        requireContext(),
                        context?.getTitle().toString(),
                        stop.href,
                        stop.commonName,
                        stop.stopType.name
                    )
                }
            }

            // populate disruptions banner
            disruptionsJob?.cancel()
            disruptionsJob = viewLifecycleOwner.lifecycleScope.launch {
                // Collects only while RESUMED. Any result that is not Success yields an empty
                // list, which is handed to the banner presenter.
                disruptionsRepository.getFilteredDisruptionFlow(stop.href, stop.links.lines)
                    .flowWithLifecycle(
                        viewLifecycleOwner.lifecycle,
                        Lifecycle.State.RESUMED
                    )
                    .collect { disruptions ->
                        disruptionBannerPresenter(binding.disruptionBanner, (disruptions as? DisruptionsRepository.Result.Success)?.disruptions.orEmpty())
                    }
            }

            // The two nested posts wait until the lines and the sheet have been laid out before
            // the sheet state is reset.
            binding.linesContainer.post {
                bottomSheet.post {
                    // Once the lines are laid out, move the sheet to its default state
                    // and let it wrap its content again.
                    behavior.apply {
                        state = defaultExpand
                    }
                    bottomSheet.layoutParams.apply {
                        height = WindowManager.LayoutParams.WRAP_CONTENT
                    }.also {
                        bottomSheet.layoutParams = it
                    }
                    bottomSheet.requestLayout()
                    // Runs after the sheet height is fixed, so the map padding reflects the
                    // sheet's final size.
                    adjustMapPadding()
                }
            }
        }
    }

    /** Changes the heart icon depending on if the stop is favourited. */
    private fun updateFavouriteIcon() {
        // Looks up the favourite state by href, so it works before the stop object is loaded.
        if (favouritesRepository.isFavourite(stopHref)) {
            binding.favoriteIcon.setImageDrawable(R.drawable.ic_favourite_on.resolveDrawable(requireContext()))
            binding.favoriteIcon.contentDescription = str(R.string.access_remove_fav_stop)
        } else {
            binding.favoriteIcon.setImageDrawable(R.drawable.ic_favourite_off.resolveDrawable(requireContext()))
            binding.favoriteIcon.contentDescription = str(R.string.access_add_fav_stop)
        }
    }

    companion object {

        /**
         * connect is deferred through setRunOnAttach because it needs the view and the lifecycle
         * owner, which do not exist yet.
         */
        fun newInstance(
            stop: Stop,
            bottomSheet: View,
            map: GoogleMap,
            marker: Marker? = null
        ): StopModalWindowFragment =
            StopModalWindowFragment().apply {
                this.stop = stop
                this.stopHref = stop.href
                this.bottomSheet = bottomSheet
                this.map = map
                this.selectedMarker = marker
                this.setRunOnAttach {
                    connect(this.bottomSheet, this.map)
                }
            }
    }
}
