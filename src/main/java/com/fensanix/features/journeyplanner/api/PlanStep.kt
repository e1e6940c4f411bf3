/*
 * Turns a journey plan's legs into an ordered list of display steps, and turns such a list into a
 * debug text block for feedback. asSteps walks the legs in order, looking ahead one leg at a time.
 * It adds a synthetic leave-at step, then walk or board and get-off steps for each leg, then a
 * synthetic destination step. Missing times, lines, stops or a final path make it throw instead of
 * skipping the leg. debugInfo prints each step's instruction with its time, then a plan link
 * without access_token and deviceId query parameters.
 */
package com.fensanix.features.journeyplanner.api

import android.net.Uri
import android.text.SpannableString
import com.fensanix.api.features.network.journeyplanner.Plan
import com.fensanix.api.features.network.stops.Stop
import com.fensanix.framework.util.as24hrDisplay
import com.fensanix.framework.util.forEachPeek
import com.fensanix.locales.str
import com.fensanix.mapping.ui.util.asLatLng
import com.fensanix.moose.R
import com.fensanix.moose.util.toAbsLink
import lt.neworld.spanner.Spanner
import lt.neworld.spanner.Spans
import org.joda.time.DateTime

/**
 * Builds a block of text describing plan debug information for feedback.
 *
 * @param href A link to the plan; the access_token and deviceId query parameters are left out.
 * @return A new debug information string.
 */
public fun List<PlanStep>.debugInfo(href: String): String {
    val builder = StringBuilder()

    // The output starts with two blank lines, then the localized header line, then one more blank
    // line before the step lines.
    builder.appendLine().appendLine().appendLine(str(R.string.journey_planner_feedback_do_not_remove)).appendLine()

    this.forEach { step ->
        val date = when (step) {
            is PlanStep.Destination -> step.date
            is PlanStep.LeaveAt -> step.date
            is PlanStep.StopBoard -> step.date
            is PlanStep.StopGetOff -> step.date
            else -> null
        }?.let { date -> date.as24hrDisplay() }

        builder
            .append(step.instruction.toString())
            .append("  ").appendLine(date ?: "")
    }

    if (href.isNotEmpty()) {
        // The href is made absolute with toAbsLink before parsing, so its query can be read.
        with(Uri.parse(href.toAbsLink().href)) {
            // The query is cleared, and then each kept key is added back, so
            // "?a=1&access_token=x&deviceId=y" becomes "?a=1". Uri is immutable, so every append
            // rebuilds it. getQueryParameter returns only the first value for a key, so repeated
            // keys keep only that first value.
            var build = buildUpon().clearQuery().build()
            queryParameterNames.forEach { key ->
                if ("access_token" != key && "deviceId" != key) {
                    build = build.buildUpon()
                        .appendQueryParameter(key, getQueryParameter(key))
                        .build()
                }
            }
            builder.appendLine().appendLine().append(build.toString())
        }
    }

    return builder.toString()
}


@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
public fun Plan.asSteps(): List<PlanStep> {
    val steps = mutableListOf<PlanStep>()
    val legs = embeds.legs

    // synthesise a "leave at" step from the first leg

    val firstLeg = legs.firstOrNull()
    // If the plan has no legs, firstLeg is null, so this check fails. A passing check also lets
    // the code below treat firstLeg as non-null.
    check(firstLeg?.departureDateTime != null) { "Plan departure time is null" }

    // The leave-at step is added only when the first leg has a path, and it is placed at that
    // path's first coordinate.
    firstLeg.path?.let { path ->
        steps.add(
            PlanStep.LeaveAt(
                instruction = Spanner(str(R.string.jp_step_depart)),
                date = DateTime(firstLeg.departureDateTime),
                latLng = path.coordinates[0].asLatLng()
            )
        )
    }

    // build the body of plan steps from each leg

    legs.forEachPeek { leg, nextLeg ->

        val isLastLeg = nextLeg == null

        // take actions based on the leg's mode

        check(leg.departureDateTime != null) { "Plan departure time is null" }

        // A leg with no path gets an empty list, so a bus or tram leg without a path adds no steps
        // at all.
        val path = leg.path?.coordinates ?: mutableListOf()

        when (leg.mode) {

            "walk" -> {

                // The walk target depends on the next leg: walk then bus gives BusStop, walk then
                // walk gives Stop, and a final walk gives Destination.
                val walkTo: PlanStep.WalkTo =
                    when {
                        isLastLeg -> PlanStep.WalkTo.Destination
                        nextLeg?.mode == "bus" -> PlanStep.WalkTo.BusStop
                        nextLeg?.mode == "tram" -> PlanStep.WalkTo.TramStop
                        else -> PlanStep.WalkTo.Stop
                    }

                val walkStep = PlanStep.Walk(
                    instruction = Spanner(
                        when (walkTo) {
                            PlanStep.WalkTo.BusStop -> str(R.string.jp_step_walk_named_stop, str(R.string.jp_step_bus_name))
                            PlanStep.WalkTo.TramStop -> str(R.string.jp_step_walk_named_stop, str(R.string.jp_step_tram_name))
                            PlanStep.WalkTo.Stop -> str(R.string.jp_step_walk_stop)
                            PlanStep.WalkTo.Destination -> str(R.string.jp_step_walk_destination)
                        }
                    ),
                    date = DateTime(leg.departureDateTime),
                    walkTo = walkTo,
                    path = path,
                    distance = leg.distance.toInt(),
                    paces = leg.paces,
                    duration = leg.duration
                )
                steps.add(walkStep)
            }

            "bus", "tram" -> {

                // A failure in any of these requires throws IllegalArgumentException and stops the
                // whole conversion.
                require(leg.links.line != null) {
                    "Transport leg does not have attached line"
                }
                require(leg.links.stops.isNotEmpty()) {
                    "Transport leg has no stops"
                }

                require(leg.arrivalDateTime != null) { "Arrival time of last plan leg is null" }
                require(leg.links.stops.size >= 2) { "Less than two stops in transport leg" }

                // board and alight steps are only added when the path has at least two points
                if (path.size >= 2) {
                    val start = path.first()
                    val end = path.last()

                    // The boarding stop is the first linked stop and the alighting stop is the
                    // last. Both the line name and the stop names are shown in bold.
                    val getOn: Stop = leg.links.stops.first()
                    val boardStep = PlanStep.StopBoard(
                        instruction = Spanner(
                            str(
                                R.string.jp_step_bus_get_on,
                                leg.links.line!!.longName, getOn.commonName
                            )
                        )
                            .span(leg.links.line!!.longName, Spans.bold())
                            .span(getOn.commonName, Spans.bold()),
                        date = DateTime(leg.departureDateTime),
                        tripPath = path,
                        stopDeparture = getOn,
                        line = leg.links.line!!,
                        trackDistance = leg.distance.toInt(),
                        expectedDeparture = leg.expectedDepartureDateTime,
                        expectedOutcome = leg.expectedState,
                        expectedOutcomeAffectsTransfers = leg.expectedStateAffectsTransfers
                    )
                    steps.add(boardStep)

                    val getOff: Stop = leg.links.stops.last()
                    // The get-off step uses the leg's arrival time and the last point of its path.
                    val getOffStep = PlanStep.StopGetOff(
                        instruction = Spanner(str(R.string.jp_step_bus_get_off, getOff.commonName))
                            .span(getOff.commonName, Spans.bold()),
                        date = DateTime(leg.arrivalDateTime),
                        latLng = end.asLatLng(),
                        stopArrival = getOff,
                        line = leg.links.line!!
                    )
                    steps.add(getOffStep)
                }
            }

            else -> return@forEachPeek
        }
    }

    // synthesise a "you have arrived" step for destination

    legs.lastOrNull()?.let { leg ->
        check(leg.arrivalDateTime != null) { "Plan arrival time is null" }

        // If the last leg has no path, this inner let gives null, the outer let gives null too,
        // and the error below throws. Otherwise the list always ends with a Destination step at
        // the final coordinate.
        leg.path?.coordinates?.last()?.let { destination ->
            steps.add(
                PlanStep.Destination(
                    instruction = SpannableString.valueOf(str(R.string.jp_step_arrival)),
                    date = DateTime(leg.arrivalDateTime),
                    latLng = destination.asLatLng()
                )
            )
        }
    } ?: error("Last path contained no coordinates")

    return steps
}
