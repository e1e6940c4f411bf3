/*
 * Fills a stop's info modal from a Stop and a map of feature flags. It sets the stop's name and
 * indicator and a collapsible set of the lines it serves, then wires three action buttons. Each
 * button logs the tap and launches an intent built by the first matching UI module the framework
 * has registered. The presenter keeps no state of its own. It resets views and listeners before
 * filling them, so nothing set by an earlier call on the same binding lingers.
 */
package com.fensanix.features.explore.ui.view.presenter

import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.fensanix.api.di.ApiModule
import com.fensanix.api.features.network.journeyplanner.SavedJourney
import com.fensanix.api.features.network.stops.Stop
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.features.departureboard.di.DeparturesUiModule
import com.fensanix.features.explore.api.Tracker
import com.fensanix.features.journeyplanner.di.JourneyPlannerUiModule
import com.fensanix.features.livebuses.di.LiveBusesUiModule
import com.fensanix.framework.framework
import com.fensanix.framework.util.context
import com.fensanix.framework.util.launch
import com.fensanix.framework.util.resolveDrawable
import com.fensanix.framework.util.setTextWithVisibility
import com.fensanix.locales.str
import com.fensanix.mapping.ui.util.getLatLng
import com.fensanix.moose.R
import com.fensanix.moose.databinding.IncludeStopModalButtonsBinding
import com.fensanix.moose.databinding.InfoStopModalBinding
import com.google.android.material.button.MaterialButton

internal class StopInfoPresenter :
    Function4<InfoStopModalBinding, Stop?, Boolean, Map<ConfigFeatureKey, Boolean?>, Unit> {

    override fun invoke(
        binding: InfoStopModalBinding,
        stop: Stop?,
        stopInflated: Boolean,
        features: Map<ConfigFeatureKey, Boolean?>
    ) {

        val context: Context? = binding.context

        // A null stop leaves the binding exactly as the previous call left it.
        if (stop == null) return

        binding.searchResultName.text = stop.commonName

        binding.standIndicator.setTextWithVisibility(stop.indicator)
        // stopInflated also controls the destinations button further down.
        binding.favoriteIconContainer.isVisible = stopInflated

        // lines
        binding.linesServedContainer.isVisible = false
        // The container was hidden just above and is shown only when the stop has at least one
        // line.
        if (stop.links.lines.isNotEmpty()) {
            binding.linesServedContainer.isVisible = true
            val linesContainer = binding.linesContainer
            // Clears the views, chevron rotation and click listener so an earlier stop's expanded
            // state is not carried over.
            linesContainer.removeAllViews()
            binding.expandCollapseLines.isGone = true
            binding.expandCollapseLines.rotation = 0f
            binding.linesServedContainer.setOnClickListener(null)
            linesContainer.lines = stop.links.lines
            // Posting defers the check so rowCount is read after the view has had a chance to lay
            // out the new lines.
            linesContainer.post {
                // With two or more rows, the grid collapses to one row and the chevron becomes the
                // expand control; with one row no listener is attached.
                if (linesContainer.rowCount > 1) {
                    linesContainer.rowsVisible = 1
                    binding.expandCollapseLines.isVisible = true
                    binding.expandCollapseLines.setImageDrawable(R.drawable.ic_chevron_down.resolveDrawable(context!!))
                    binding.linesServedContainer.setOnClickListener {
                        // The state is read before toggling. When collapsed, the chevron rotates 0
                        // to 180 and all rows show; when expanded, it rotates back by -180 and one
                        // row shows. Because rotationBy is relative, the reset to 0 above keeps it
                        // at 0 or 180.
                        val originallyCollapsed =
                            (linesContainer.rowsVisible == 1)
                        binding.expandCollapseLines
                            .animate()
                            .rotationBy(if (originallyCollapsed) 180f else -180f)
                            .setDuration(250L)
                            .setInterpolator(LinearInterpolator())
                            .start()
                        // -1 shows all rows
                        linesContainer.rowsVisible =
                            if (linesContainer.rowsVisible == 1) -1 else 1
                    }
                }
            }
        }

        // Departures, Get me here, Destinations
        val layout = binding.root.findViewById<View>(R.id.modal_buttons)
        val buttonsBinding = IncludeStopModalButtonsBinding.bind(layout)

        // Departures is offered only when the stop has a visits link.
        buttonsBinding.buttonDepartures.isVisible = stop.links.visits != null
        buttonsBinding.buttonDepartures.setOnClickListener { v ->
            val button = v as MaterialButton
            Tracker.tracker.tappedDepartures(context = context, stop = stop)
            // If no DeparturesUiModule is registered, the intent is null and the tap is only
            // tracked.
            val intent = framework().uiModules().filterIsInstance<DeparturesUiModule>()
                .firstOrNull()?.createDepartureBoardIntent(button.context, stop.href)
            intent?.launch(button.context)
        }

        // Clearing first means a stop without a location has no listener, even though the flag may
        // still show the button.
        buttonsBinding.buttonGetMeHere.setOnClickListener(null)
        buttonsBinding.buttonGetMeHere.isVisible =
            features[ConfigFeatureKey.journeyPlanner] == true

        stop.location?.let { location ->
            buttonsBinding.buttonGetMeHere.setOnClickListener {
                val button = it as MaterialButton
                Tracker.tracker.tappedGetMeHere(context = context!!, name = stop.commonName)
                // Plans from the user's location, by its label, to the stop's coordinates.
                val journey = SavedJourney(ApiModule.apiUrl).apply {
                    this.fromName = str(R.string.common_my_location)
                    this.toName = stop.commonName
                    this.destination = location.getLatLng()
                }
                val intent =
                    framework().uiModules()
                        .filterIsInstance<JourneyPlannerUiModule>()
                        .firstOrNull()?.createJourneyPlannerIntent(button.context, journey)
                intent?.launch(button.context)
            }
        }

        // When not inflated, the destinations button is hidden; when inflated, the liveBuses flag
        // below overrides this.
        buttonsBinding.buttonDestinations.isGone = !stopInflated

        if (stopInflated) {
            buttonsBinding.buttonDestinations.isVisible =
                features[ConfigFeatureKey.liveBuses] == true

            // The label promises bus tracking only when the stop has a vehicles link.
            buttonsBinding.buttonDestinations.setText(
                if (stop.links.vehicles?.href != null) {
                    R.string.modal_track_buses
                } else {
                    R.string.modal_show_destinations
                }
            )

            buttonsBinding.buttonDestinations.setOnClickListener { v ->
                val button = v as MaterialButton
                Tracker.tracker.tappedDestinations(context = context, stop = stop)
                // The vehicles href may be null, for which the label reads "show destinations".
                val intent = framework().uiModules()
                    .filterIsInstance<LiveBusesUiModule>()
                    .firstOrNull()?.createRootIntent(
                        context = button.context,
                        stopHref = stop.href,
                        vehiclesStopHref = stop.links.vehicles?.href
                    )
                intent?.launch(button.context)
            }
        }

    }

}
