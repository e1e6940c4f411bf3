/*
 * Calls ViewStateMapper directly on hand-built Timetable objects and checks the cell grid and the
 * state around it. The fixture has line s1 with colours and line s2 without, and three waypoints,
 * the middle one with no stop. It also has two journeys: line one visits waypoints 0 and 2, and
 * line two visits only waypoint 0. Each StopVisit names its waypoint by the shared
 * "timetable:waypoint:n" href, which is how a time is placed in a stop's row. The favourites
 * repository from CoreDataTest is passed in so the favourite flag can be checked.
 */
package com.fensanix.features.timetables

import com.fensanix.api.features.common.Colours
import com.fensanix.api.features.common.Link
import com.fensanix.api.features.network.linejourney.Journey
import com.fensanix.api.features.network.linejourney.JourneyEmbeds
import com.fensanix.api.features.network.linejourney.JourneyLinks
import com.fensanix.api.features.network.lines.Line
import com.fensanix.api.features.network.lines.LineLinks
import com.fensanix.api.features.network.lines.Timetable
import com.fensanix.api.features.network.lines.TimetableEmbeds
import com.fensanix.api.features.network.lines.Waypoint
import com.fensanix.api.features.network.lines.WaypointLinks
import com.fensanix.api.features.network.stops.Stop
import com.fensanix.api.features.network.stops.StopVisit
import com.fensanix.api.features.network.stops.StopVisitLinks
import com.fensanix.core.data.CoreDataTest
import com.fensanix.features.timetables.api.Cell
import com.fensanix.features.timetables.ui.viewmodel.TimetableViewState
import com.fensanix.features.timetables.ui.viewmodel.mapper.ViewStateMapper
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TimetableTableTest : CoreDataTest() {

    private val red = Colours("#FF0000", "#FFFFFF")
    private val one = Line("s1", "1", colours = red, links = LineLinks(Link("/network/operators/op/lines/s1")))
    private val two = Line("s2", "2", links = LineLinks(Link("/network/operators/op/lines/s2")))

    private fun waypoint(n: Int, stop: Stop? = Stop(commonName = "Stop $n"), principle: Boolean = false) =
        Waypoint(links = WaypointLinks(Link("timetable:waypoint:$n"), stop), principle = principle)

    /**
     * Every visit is at minute 5 of the given hour. With departs = false only the arrival is set.
     */
    private fun visit(waypoint: Int, hour: Int, departs: Boolean = true) = DateTime(2024, 1, 2, hour, 5).let {
        StopVisit(departure = it.takeIf { departs }, arrival = it, links = StopVisitLinks(self = Link("timetable:waypoint:$waypoint")))
    }

    private val timetable = Timetable(
        embeds = TimetableEmbeds(
            lines = listOf(one, two),
            waypoints = listOf(waypoint(0, principle = true), waypoint(1, stop = null), waypoint(2)),
            journeys = listOf(
                Journey(JourneyEmbeds(arrayListOf(visit(0, 9), visit(2, 10, departs = false))), JourneyLinks(one)),
                Journey(JourneyEmbeds(arrayListOf(visit(0, 11))), JourneyLinks(two))
            )
        )
    )

    @Test
    fun theTimetableBecomesATableOfStopsByJourneys() {
        val favourites = component().favouritesRepository().apply { favourite(two) }
        // Arguments are the favourites, the previous state (still loading), the timetable, and the
        // selected service s2.
        val state = ViewStateMapper()(favourites, TimetableViewState(isLoading = true), timetable, "s2")
        val rows = state.dataset!!.rows

        assertEquals("s2", state.service!!.id)
        assertTrue(state.favourite)
        assertEquals(false, state.isLoading)
        // After the corner comes one ColumnHeader per journey, with its line's name and colours.
        // Line s2 has no colours, so its header gets a default Colours().
        assertEquals(listOf(Cell.Corner, Cell.ColumnHeader("1", red), Cell.ColumnHeader("2", Colours())), rows[0])
        // One header row plus one row per waypoint: 1 + 3 = 4.
        assertEquals(4, rows.size)
        assertEquals(Cell.RowHeader(Stop(commonName = "Stop 0"), false, true), rows[1][0])
        assertEquals(listOf(Cell.TimeCell("09:05", null, true), Cell.TimeCell("11:05", null, true)), rows[1].drop(1))
        // A waypoint without a stop is an empty row; an arrival stands in for a missing departure.
        assertEquals(emptyList<Cell>(), rows[2])
        // The second journey has no visit at waypoint 2, so its cell shows "-".
        assertEquals(listOf(Cell.TimeCell("10:05"), Cell.TimeCell("-")), rows[3].drop(1))
    }

    @Test
    fun aVisitAtAnUnknownOrStoplessWaypointFillsNoRow() {
        // Waypoint 9 is not in the list, and waypoint 1 has no stop, so neither visit fills a row.
        // Row 1 then holds only "-" for this journey, and row 2 stays empty.
        val stray = Journey(JourneyEmbeds(arrayListOf(visit(9, 12), visit(1, 13))), JourneyLinks(one))
        val table = Timetable(embeds = TimetableEmbeds(lines = listOf(one), waypoints = timetable.embeds.waypoints, journeys = listOf(stray)))
        val rows = ViewStateMapper()(component().favouritesRepository(), TimetableViewState(), table, null).dataset!!.rows
        assertEquals(listOf(Cell.TimeCell("-")), rows[1].drop(1))
        assertEquals(emptyList<Cell>(), rows[2])
    }

    @Test
    fun anUnknownServiceFallsBackToTheFirstLine() {
        // "gone" matches no line, so the state falls back to s1. That line is not a favourite, and
        // its red colours become the table's colours.
        val state = ViewStateMapper()(component().favouritesRepository(), TimetableViewState(), timetable, "gone")
        assertEquals("s1", state.service!!.id)
        assertEquals(false, state.favourite)
        assertEquals(red, state.dataset!!.colours)
    }
}
