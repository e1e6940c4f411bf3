/*
 * Models the steps of a journey plan as a closed hierarchy. Every step carries an instruction and
 * a time, and each subtype adds what its kind of step needs, such as a map point, a walking path,
 * or the boarded stop and line.
 */
package com.fensanix.features.journeyplanner.api

import com.fensanix.api.features.network.lines.Line
import com.fensanix.api.features.network.stops.Stop
import com.google.android.gms.maps.model.LatLng
import org.joda.time.DateTime

/**
 * One step of a plan as the plan screens show it: what to do, from when, and where. Paths are
 * GeoJSON coordinates ([longitude, latitude]).
 */
sealed class PlanStep(val instruction: CharSequence, val date: DateTime) {

    class LeaveAt(instruction: CharSequence, date: DateTime, val latLng: LatLng) : PlanStep(instruction, date)

    class Walk(
        instruction: CharSequence,
        date: DateTime,
        val walkTo: WalkTo,
        val path: List<List<Double>>,
        val distance: Int,
        val paces: Int,
        val duration: Int
    ) : PlanStep(instruction, date)

    /**
     * tripPath holds [longitude, latitude] pairs like Walk.path, so each pair has to be swapped to
     * build a LatLng. The expected fields may be null.
     */
    class StopBoard(
        instruction: CharSequence,
        date: DateTime,
        val tripPath: List<List<Double>>,
        val stopDeparture: Stop,
        val line: Line,
        val trackDistance: Int,
        val expectedDeparture: String?,
        val expectedOutcome: String?,
        val expectedOutcomeAffectsTransfers: Boolean
    ) : PlanStep(instruction, date)

    class StopGetOff(
        instruction: CharSequence,
        date: DateTime,
        val latLng: LatLng,
        val stopArrival: Stop,
        val line: Line
    ) : PlanStep(instruction, date)

    class Destination(instruction: CharSequence, date: DateTime, val latLng: LatLng) : PlanStep(instruction, date)

    /**
     * The kind of place a Walk step leads to.
     */
    enum class WalkTo { Destination, BusStop, TramStop, Stop }
}
