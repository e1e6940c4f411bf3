/*
 * Builds the Intents that open the journey planner from the navigation menu, saved-journey
 * widgets, search requests and deep links. Every intent starts from createRootIntent, which forces
 * FLAG_ACTIVITY_NEW_TASK, and then carries origin, destination and launch flags as extras. Saved
 * journeys are reduced to optional name-coordinate pairs before the pair-based builder runs. Deep
 * links parse coordinates from the path before a builder is chosen.
 */
package com.fensanix.features.journeyplanner.di

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.fensanix.api.di.ApiModule
import com.fensanix.api.features.network.journeyplanner.SavedJourney
import com.fensanix.core.feature.IJourneyPlannerUiModule
import com.fensanix.features.journeyplanner.api.Tracker
import com.fensanix.features.journeyplanner.ui.activity.JourneyPlannerActivity
import com.fensanix.framework.ui.navigationdrawer.model.FeatureMenuItem
import com.fensanix.framework.ui.navigationdrawer.model.MenuItem
import com.fensanix.locales.str
import com.fensanix.moose.R
import com.google.android.gms.maps.model.LatLng

class JourneyPlannerUiModule(context: Context) : IJourneyPlannerUiModule(context) {

    override fun createJourneyPlannerIntent(
        context: Context,
        journey: SavedJourney?,
        fromWidget: Boolean
    ): Intent {
        // A null journey opens the planner with no extras and is not tracked.
        journey ?: return createRootIntent(context)

        Tracker.tracker.tappedFavouriteJourneyWidget(context, journey)

        // An origin named blank or with the localised "my location" text is dropped, while the
        // destination is dropped only for that text. A kept name needs non-null coordinates, since
        // !! throws otherwise.
        return createJourneyPlannerIntent(
            context,
            journey.fromName.takeIf {
                it.isNotBlank() && journey.fromName != str(R.string.common_my_location)
            }?.let {
                journey.fromName to journey.origin!!
            },
            journey.toName.takeIf {
                it != str(R.string.common_my_location)
            }?.let {
                journey.toName to journey.destination!!
            },
            fromWidget
        )
    }

    override val entryClass: Class<out AppCompatActivity> = JourneyPlannerActivity::class.java

    override fun navigationItem(): MenuItem = FeatureMenuItem(
        40,
        R.id.menu_journeyplan,
        R.string.journey_planner_title,
        R.drawable.ic_nav_jp,
        activity = entryClass
    )

    /**
     * Assigning flags replaces any flags the base intent had. NEW_TASK lets callers start it from
     * a non-Activity context such as a widget.
     */
    override fun createRootIntent(context: Context) = super.createRootIntent(context).apply {
        flags = FLAG_ACTIVITY_NEW_TASK
    }

    override fun createSearchJourneysIntent(context: Context, origin: LatLng, dest: LatLng): Intent {
        return createRootIntent(context).apply {
            putExtra("extra.origin", origin)
            putExtra("extra.dest", dest)
            putExtra("extra.perform_search", true)
        }
    }

    override fun createJourneyPlannerIntent(
        context: Context,
        origin: Pair<String, LatLng>?,
        destination: Pair<String, LatLng>?,
        fromWidget: Boolean
    ): Intent {
        // Name and coordinates are added for an endpoint only when its pair is given, while the
        // widget flag is always written.
        return createRootIntent(context).apply {
            origin?.let {
                putExtra("extra.origin_name", it.first)
                putExtra("extra.origin", it.second)
            }
            destination?.let {
                putExtra("extra.dest_name", it.first)
                putExtra("extra.dest", it.second)
            }
            putExtra("extra.from_widget_launch", fromWidget)
        }
    }

    override fun handleDeepLink(context: Context, uri: Uri): Intent? {
        return when {
            // For "/journey-plan/51.5,-0.1/51.6,-0.2", segment 1 gives origin ["51.5","-0.1"] and
            // segment 2 gives dest, so both parse and a search intent is built.
            // "/journey-plan/51.5,-0.1" yields only an origin.
            uri.path?.startsWith("/journey-plan/") == true -> {
                // A segment that is not two numbers split by a comma counts as absent.
                fun coordinate(segment: Int) = uri.pathSegments.getOrNull(segment)?.split(",")
                    ?.takeIf { it.size == 2 && it.all { n -> n.toDoubleOrNull() != null } }
                val origin = coordinate(1)
                val dest = coordinate(2)
                when {
                    origin == null && dest == null -> createJourneyPlannerIntent(context)
                    // This branch is reached only with a valid origin and no valid dest. That
                    // single point becomes the saved journey's destination, labelled
                    // "Destination".
                    dest == null -> createJourneyPlannerIntent(
                        context, SavedJourney(ApiModule.apiUrl).apply {
                            destination = origin?.let { LatLng(it[0].toDouble(), it[1].toDouble()) }
                            toName = "Destination"
                        }
                    )
                    origin != null -> createSearchJourneysIntent(
                        context,
                        origin = LatLng(origin[0].toDouble(), origin[1].toDouble()),
                        dest = LatLng(dest[0].toDouble(), dest[1].toDouble())
                    )
                    else -> super.handleDeepLink(context, uri)
                }
            }
            else -> super.handleDeepLink(context, uri)
        }
    }

}
