/*
 * Checks that the mock providers serve the canned API documents with the counts, ids, times and
 * links the tests expect, and that a line keeps its equality after a Parcel round trip. Each
 * provider field holds a mock object but is typed as its provider interface, so every read goes
 * through that interface. The tests share no state.
 */
package data.mock

import android.os.Parcel
import com.fensanix.api.features.network.lines.Line
import com.fensanix.api.features.network.lines.TimetableLink
import com.fensanix.api.features.network.stops.StopRestriction
import data.mock.provider.LinesMockProvider
import data.mock.provider.StopsMockProvider
import data.mock.provider.TopupsMockProvider
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric supplies Android's Parcel, which the last test needs on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class MockProvidersTest {
    private val lines: LinesMockProvider = LinesMock
    private val stops: StopsMockProvider = StopsMock
    private val topups: TopupsMockProvider = TopupsMock

    @Test
    fun `timetables and lines come through the lines provider`() {
        val timetable = lines.API_TIMETABLE
        assertEquals(26, timetable.embeds.journeys.size)
        // subList(6, 8) takes the journeys at indices 6 and 7, destructured into two.
        val (line1Journey, line2Journey) = timetable.embeds.journeys.subList(6, 8)
        assertEquals(listOf("service-1", "service-2"), listOf(line1Journey, line2Journey).map { it.links!!.line!!.id })
        val visits = line1Journey.embeds!!.visits
        assertEquals(StopRestriction.pickUpOnly, visits[0]._restriction)
        assertEquals(StopRestriction.setDownOnly, line2Journey.embeds!!.visits[1]._restriction)
        assertEquals(DateTime.parse("2022-01-01T03:10:00Z"), visits[1].departure)
        // A journey's first visit has no arrival and its last visit no departure.
        assertEquals(listOf(null, null), listOf(visits.first().arrival, visits.last().departure))
        assertEquals("timetable:waypoint:5", visits.last().links.self.href)

        val line1 = lines.API_LINES.lines.first()
        assertEquals(9, lines.API_LINES.lines.size)
        assertEquals(TimetableLink("/network/operators/mock-operator/lines/service-1/timetables", "outbound"), line1.links.timetable)
        assertEquals(listOf(25, 13), listOf(lines.API_TIMETABLE_1, lines.API_TIMETABLE_2).map { it.embeds.waypoints.size })
    }

    @Test
    fun `stops, visits and topups come through their providers`() {
        assertEquals("/network/stops/atco-0001", stops.API_STOP.href)
        assertEquals("/network/stops/atco-0001/shapes", stops.API_STOP.links.shapes!!.href)
        assertEquals(listOf("atco-0001", "atco-000A", "atco-000B", "atco-000C", "atco-000D", "atco-000F"),
            stops.API_AREA_STOPS.stops.map { it.atcoCode })

        val visits = stops.API_STOP_VISITS.visits
        assertEquals(listOf("5 mins", "12:05", "12:15", "12:25", "12:35", "12:37", "12:47", "13:04"), visits.map { it.displayTime })
        assertEquals(listOf("service-1", "service-3", "service-1", "service-1", "service-2", "service-1", "service-2", "service-2"),
            visits.map { it.links.line!!.id })
        // The fourth visit has a line link but no journey link.
        assertNull(visits[3].links.journey)

        assertEquals(6, topups.API_TOPUPS.embedded.topup.size)
        // The operator's topups carry the mock operator's name.
        assertEquals(OperatorMock.OPERATOR.name, topups.API_OPERATOR_TOPUPS.name)
        assertEquals(listOf("zone", "service"), topups.API_OPERATOR_TOPUPS.embedded.render!!.arrayGroup.map { it.key })
    }

    @Test
    fun `a line keeps its fields, operator, brand and links through a parcel`() {
        // The empty line is included so that a line with empty fields must also round-trip.
        listOf(LinesMock.LINE_1, LinesMock.LINE_2, LinesMock.EMPTY_LINE).forEach { line ->
            val parcel = Parcel.obtain()
            line.writeToParcel(parcel, 0)
            // Rewinds the parcel so that reading starts at the first written byte, not at the end.
            parcel.setDataPosition(0)
            assertEquals(line, Line.CREATOR.createFromParcel(parcel))
            // Returns the parcel to Android's pool once the comparison is done.
            parcel.recycle()
        }
    }
}
