/*
 * Supplies fixed line, direction and timetable data through LinesMockProvider, built from the
 * stops in StopsMock and the colours in OperatorMock. Plain members are getters, so each read
 * constructs fresh objects. The override members are lazy: each builds its value once on first
 * read, pulling fresh objects from the getters at that moment. Timetables pair a waypoint list
 * with journeys from timetableJourney, whose visits refer to waypoints by position number, and
 * some journeys then get a stop restriction on one visit. Because every journey is newly built,
 * those edits touch only that journey.
 */
package data.mock

import com.fensanix.api.features.common.Link
import com.fensanix.api.features.network.TransportMode
import com.fensanix.api.features.network.linejourney.Journey
import com.fensanix.api.features.network.linejourney.JourneyEmbeds
import com.fensanix.api.features.network.linejourney.JourneyLinks
import com.fensanix.api.features.network.lines.DirectionObject
import com.fensanix.api.features.network.lines.DirectionObjectLinks
import com.fensanix.api.features.network.lines.Line
import com.fensanix.api.features.network.lines.LineBrand
import com.fensanix.api.features.network.lines.LineBrandLinks
import com.fensanix.api.features.network.lines.LineEmbeds
import com.fensanix.api.features.network.lines.LineLinks
import com.fensanix.api.features.network.lines.LineOperator
import com.fensanix.api.features.network.lines.LinesApiEmbeds
import com.fensanix.api.features.network.lines.Timetable
import com.fensanix.api.features.network.lines.TimetableEmbeds
import com.fensanix.api.features.network.lines.TimetableLink
import com.fensanix.api.features.network.lines.TimetableLinks
import com.fensanix.api.features.network.lines.Waypoint
import com.fensanix.api.features.network.lines.WaypointLinks
import com.fensanix.api.features.network.stops.StopRestriction
import com.fensanix.api.features.network.stops.StopVisit
import com.fensanix.api.features.network.stops.StopVisitLinks
import com.fensanix.framework.util.asDateTime
import data.mock.provider.LinesMockProvider

object LinesMock: LinesMockProvider {

    /**
     * Only the required fields are set, so colours, type and any operator are left to the Line
     * defaults, and embeds and links are empty.
     */
    val EMPTY_LINE: Line
    get() = Line(
        id = "service",
        name = "Line",
        description = "from Origin to Destination",
        via = "via place, town, city",
        embeds = LineEmbeds(),
        links = LineLinks()
    )

    /**
     * The only line with timetable and vehicles links. The second TimetableLink argument equals
     * the id of DIRECTION_OUTBOUND.
     */
    val LINE_1: Line
    get() = Line(
        id = "service-1",
        name = "Bus Line 1",
        description = "from Origin to Destination",
        via = "via place, town, city",
        colours = OperatorMock.COLOUR_1,
        type = TransportMode.Bus,
        embeds = LineEmbeds(
            operator = LineOperator(
                id = "mock-operator",
                key = "mock-operator",
                name = "Operator"
            )
        ),
        links = LineLinks(
            self = Link("/network/operators/mock-operator/lines/service-1"),
            timetable = TimetableLink("/network/operators/mock-operator/lines/service-1/timetables", "outbound"),
            vehicles = Link("/network/operators/mock-operator/lines/service-1/vehicles"),
            shapes = Link("/network/operators/mock-operator/lines/service-1/shapes")
        )
    )

    /**
     * The only line with a brand, whose sole filled field is its logo file link; it has shapes and
     * assets links but no timetable link.
     */
    val LINE_2: Line
    get() = Line(
        id = "service-2",
        name = "Bus Line 2",
        description = "from Origin to Destination",
        via = "via place, town, city",
        colours = OperatorMock.COLOUR_2,
        type = TransportMode.Bus,
        embeds = LineEmbeds(
            operator = LineOperator(
                id = "mock-operator",
                key = "mock-operator",
                name = "Operator"
            ),
            brand = LineBrand(
                id = "",
                name = "",
                links = LineBrandLinks(
                    file = Link("https://cdn.example/branding/brand-logo.png")
                )
            )
        ),
        links = LineLinks(
            self = Link("/network/operators/mock-operator/lines/service-2"),
            shapes = Link("/network/operators/mock-operator/lines/service-2/shapes"),
            assets = Link("/network/operators/mock-operator/lines/service-2/assets")
        )
    )

    /**
     * Differs from LINE_1 by its longer name, its colour and having only a self link;
     * API_TIMETABLE_1 is built around it.
     */
    val LINE_3: Line
    get() = Line(
        id = "service-3",
        name = "Very long named Bus Line 3",
        description = "from Origin to Destination",
        via = "via place, town, city",
        colours = OperatorMock.COLOUR_3,
        type = TransportMode.Bus,
        embeds = LineEmbeds(
            operator = LineOperator(
                id = "mock-operator",
                key = "mock-operator",
                name = "Operator"
            )
        ),
        links = LineLinks(
            self = Link("/network/operators/mock-operator/lines/service-3")
        )
    )

    /**
     * The one line given OperatorMock.NO_COLOUR instead of a numbered colour set.
     */
    val LINE_4: Line
    get() = Line(
        id = "service-4",
        name = "Unbranded Line",
        description = "from Origin to Destination",
        via = "via place, town, city",
        colours = OperatorMock.NO_COLOUR,
        type = TransportMode.Bus,
        embeds = LineEmbeds(
            operator = LineOperator(
                id = "mock-operator",
                key = "mock-operator",
                name = "Operator"
            )
        ),
        links = LineLinks(
            self = Link("/network/operators/mock-operator/lines/service-4")
        )
    )

    /**
     * LINE_5 to LINE_9 each take a different TransportMode other than Bus, and each has only a
     * self link.
     */
    val LINE_5: Line
    get() = Line(
        id = "service-5",
        name = "Tram Line",
        description = "from Origin to Destination",
        via = "via place, town, city",
        colours = OperatorMock.COLOUR_1,
        type = TransportMode.Tram,
        embeds = LineEmbeds(
            operator = LineOperator(
                id = "mock-operator",
                key = "mock-operator",
                name = "Operator"
            )
        ),
        links = LineLinks(
            self = Link("/network/operators/mock-operator/lines/service-5")
        )
    )

    val LINE_6: Line
    get() = Line(
        id = "service-6",
        name = "Coach Line",
        description = "from Origin to Destination",
        via = "via place, town, city",
        colours = OperatorMock.COLOUR_4,
        type = TransportMode.Coach,
        embeds = LineEmbeds(
            operator = LineOperator(
                id = "mock-operator",
                key = "mock-operator",
                name = "Operator"
            )
        ),
        links = LineLinks(
            self = Link("/network/operators/mock-operator/lines/service-6")
        )
    )

    val LINE_7: Line
    get() = Line(
        id = "service-7",
        name = "Ferry Line",
        description = "from Origin to Destination",
        via = "via place, town, city",
        colours = OperatorMock.COLOUR_5,
        type = TransportMode.Ferry,
        embeds = LineEmbeds(
            operator = LineOperator(
                id = "mock-operator",
                key = "mock-operator",
                name = "Operator"
            )
        ),
        links = LineLinks(
            self = Link("/network/operators/mock-operator/lines/service-7")
        )
    )

    val LINE_8: Line
        get() = Line(
            id = "service-8",
            name = "Subway Line",
            description = "from Origin to Destination",
            via = "via place, town, city",
            colours = OperatorMock.COLOUR_3,
            type = TransportMode.Subway,
            embeds = LineEmbeds(
                operator = LineOperator(
                    id = "mock-operator",
                    key = "mock-operator",
                    name = "Operator"
                )
            ),
            links = LineLinks(
                self = Link("/network/operators/mock-operator/lines/service-8")
            )
        )

    val LINE_9: Line
    get() = Line(
        id = "service-9",
        name = "Rail Line",
        description = "from Origin to Destination",
        via = "via place, town, city",
        colours = OperatorMock.COLOUR_2,
        type = TransportMode.Rail,
        embeds = LineEmbeds(
            operator = LineOperator(
                id = "mock-operator",
                key = "mock-operator",
                name = "Operator"
            )
        ),
        links = LineLinks(
            self = Link("/network/operators/mock-operator/lines/service-9")
        )
    )

    /**
     * Waypoints here are plain place names rather than Waypoint objects.
     */
    val DIRECTION_OUTBOUND: DirectionObject
        get() = DirectionObject(
            id = "outbound",
            interval = "Origin out",
            destination = "Destination out",
            waypoints = arrayListOf("Place 1", "Place 2", "Place 3", "Place 4"),
            links = DirectionObjectLinks(Link("/network/directions/outbound"))
        )

    /**
     * Mirrors DIRECTION_OUTBOUND with its own id and names; only TIMETABLE_1_LINKS refers to it.
     */
    val DIRECTION_INBOUND: DirectionObject
    get() = DirectionObject(
        id = "inbound",
        interval = "Origin in",
        destination = "Destination in",
        waypoints = arrayListOf("Place 5", "Place 6", "Place 7", "Place 8"),
        links = DirectionObjectLinks(Link("/network/directions/inbound"))
    )

    /**
     * Six waypoints at stops 1 to 6, of which positions 0, 1, 3 and 5 are pick-up only, then 26
     * journeys: for each offset 0 to 12, a LINE_1 journey through all six positions and a LINE_2
     * journey through 0, 1, 3 and 5. The offset becomes the hour, so offset 12 gives a LINE_1
     * journey leaving position 0 at 12:00 and reaching position 5 at 12:50.
     */
    val TIMETABLE_1_EMBEDS: TimetableEmbeds
    get() = TimetableEmbeds(
        lines = arrayListOf(LINE_1, LINE_2),
        direction = DIRECTION_OUTBOUND,
        waypoints = arrayListOf(
            Waypoint(pickUpOnly = true, links = WaypointLinks(
                self = Link("timetable:waypoint:0"),
                stop = StopsMock.STOP_1
            )),
            Waypoint(pickUpOnly = true, links = WaypointLinks(
                self = Link("timetable:waypoint:1"),
                stop = StopsMock.STOP_2
            )),
            Waypoint(pickUpOnly = false, links = WaypointLinks(
                self = Link("timetable:waypoint:2"),
                stop = StopsMock.STOP_3
            )),
            Waypoint(pickUpOnly = true, links = WaypointLinks(
                self = Link("timetable:waypoint:3"),
                stop = StopsMock.STOP_4
            )),
            Waypoint(pickUpOnly = false, links = WaypointLinks(
                self = Link("timetable:waypoint:4"),
                stop = StopsMock.STOP_5
            )),
            Waypoint(pickUpOnly = true, links = WaypointLinks(
                self = Link("timetable:waypoint:5"),
                stop = StopsMock.STOP_6
            )),
        ),
        journeys = arrayListOf<Journey>().apply {
            (0 .. 12).forEach { offset ->
                add(
                    timetableJourney(offset, listOf(0, 1, 2, 3, 4, 5), LINE_1)
                        .also {
                            // Restrict the first stop to pick-up only
                            it.embeds!!.visits[0]._restriction = StopRestriction.pickUpOnly
                        }
                )
                // visits[1] of a LINE_2 journey is position 1, the second entry of its list. The
                // !! cannot fail because timetableJourney always sets embeds.
                add(
                    timetableJourney(offset, listOf(0, 1, 3, 5), LINE_2)
                        .also {
                            // Restrict the second stop to set-down only
                            it.embeds!!.visits[1]._restriction = StopRestriction.setDownOnly
                        }
                )
            }
        }
    )

    /**
     * Carries only lines and direction, leaving waypoints and journeys to the TimetableEmbeds
     * defaults.
     */
    val TIMETABLE_2_EMBEDS: TimetableEmbeds
    get() = TimetableEmbeds(
        lines = arrayListOf(LINE_1, LINE_2),
        direction = DIRECTION_OUTBOUND
    )

    /**
     * Lists both directions, while the embeds hold only the outbound one. The self href built from
     * LINE_1 reads /network/operators/mock-operator/lines/service-1/timetables{?direction,date};
     * template = true marks the braces as a URI template to expand.
     */
    val TIMETABLE_1_LINKS: TimetableLinks
    get() = TimetableLinks(
        lines = arrayListOf(LINE_1, LINE_2),
        directions = arrayListOf(DIRECTION_OUTBOUND, DIRECTION_INBOUND),
        self = Link(
            href = "/network/operators/${LINE_1.embeds.operator?.id}/lines/${LINE_1.id}/timetables{?direction,date}",
            template = true
        )
    )

    /**
     * Cached on first read, so it keeps the 26 restricted journeys of TIMETABLE_1_EMBEDS.
     */
    override val API_TIMETABLE: Timetable by lazy {
        Timetable(
            links = TIMETABLE_1_LINKS,
            embeds = TIMETABLE_1_EMBEDS
        )
    }

    /**
     * Copies the shared links and embeds, replacing the lines with LINE_3 along with the waypoints
     * and journeys, while the outbound direction carries over. The TIMETABLE_1_EMBEDS getter still
     * builds its 26 journeys before copy replaces them.
     */
    override val API_TIMETABLE_1: Timetable by lazy {
        Timetable(
            links = TIMETABLE_1_LINKS.copy(
                lines = arrayListOf(LINE_3)
            ),
            embeds = TIMETABLE_1_EMBEDS.copy(
                lines = listOf(LINE_3),
                waypoints = arrayListOf<Waypoint>().apply {
                    (0 until 25).forEach {
                        // 25 pick-up-only waypoints whose self link number is the loop index, the
                        // same number timetableJourney writes into each visit's link.
                        add(Waypoint(pickUpOnly = true, links = WaypointLinks(
                            self = Link("timetable:waypoint:$it"),
                            stop = when (it % 4) {
                                // Stops cycle every four positions: index 5 gives 5 % 4 = 1 and
                                // STOP_3, and index 24 gives 0 and STOP_2.
                                0 -> StopsMock.STOP_2
                                1 -> StopsMock.STOP_3
                                2 -> StopsMock.STOP_4
                                else -> StopsMock.STOP_1
                            }
                        )))
                    }
                },
                journeys = arrayListOf<Journey>().apply {
                    (0 until 13).forEach {
                        // Each of the 13 journeys visits all 25 positions. Minutes are position *
                        // 10 % 60 within one hour, so position 7 lands at minute 10 of the same
                        // hour as position 1. The inner it of also names the journey and hides the
                        // loop index.
                        add(timetableJourney(it, (0..24).toList(), LINE_3)
                            .also {
                                // Restrict the second stop to set-down only
                                it.embeds!!.visits[1]._restriction = StopRestriction.setDownOnly
                            })
                    }
                }
            )
        )
    }

    /**
     * Type is inferred as Timetable. LINE_2 gets 13 alternating waypoints, but every journey
     * visits only positions 0 to 2, so positions 3 to 12 have no visits.
     */
    override val API_TIMETABLE_2 by lazy {
        Timetable(
            links = TIMETABLE_1_LINKS.copy(
                lines = arrayListOf(LINE_2)
            ),
            embeds = TIMETABLE_1_EMBEDS.copy(
                lines = listOf(LINE_2),
                waypoints = arrayListOf<Waypoint>().apply {
                    (0 until 13).forEach {
                        add(Waypoint(pickUpOnly = true, links = WaypointLinks(
                            self = Link("timetable:waypoint:$it"),
                            stop = when (it % 2) {
                                // Even indexes map to STOP_2 and odd ones to STOP_1; for example,
                                // index 4 gives STOP_2 and index 7 gives STOP_1.
                                0 -> StopsMock.STOP_2
                                else -> StopsMock.STOP_1
                            }
                        )))
                    }
                },
                journeys = arrayListOf<Journey>().apply {
                    (0 until 13).forEach {
                        // With three positions, the first visit has only a departure, the last
                        // only an arrival, and the middle one both, at minutes 00, 10 and 20 of
                        // the offset hour.
                        add(timetableJourney(it, (0..2).toList(), LINE_2))
                    }
                }
            )
        )
    }

    /**
     * All nine numbered lines in order; EMPTY_LINE is left out.
     */
    override val API_LINES by lazy {
        LinesApiEmbeds(
            arrayListOf(LINE_1, LINE_2, LINE_3, LINE_4, LINE_5, LINE_6, LINE_7, LINE_8, LINE_9)
        )
    }

    /**
     * Builds one journey for line with one visit per entry of waypoints, in list order. offset
     * sets the hour, and each entry sets both the minute and the visit's waypoint link number, so
     * all times fall on the same day in UTC.
     */
    private fun timetableJourney(
        offset: Int,
        waypoints: List<Int>,
        line: Line
    ): Journey {
        val visits: ArrayList<StopVisit> = arrayListOf()

        // For example, 3 becomes "03" and 12 stays "12"; the callers here pass 0 to 12.
        val hours = offset.toString().padStart(2, '0')

        // The minute is waypoint * 10 % 60 padded to two digits before asDateTime parses the
        // string, so waypoint 4 at offset 3 gives 03:40:00Z.
        visits.addAll(
            waypoints.mapIndexed { index, it ->
                    val first = (index==0)
                    // first and last go by place in the list, not by waypoint number, so in the
                    // LINE_2 list 0, 1, 3, 5 the last visit is waypoint 5 at index 3.
                    val last = (index==waypoints.size - 1)
                    // The first visit gets no arrival and the last gets no departure. Every other
                    // visit uses the same instant for both.
                    StopVisit(
                        arrival = if (first) null else "2022-01-01T$hours:${(it * 10 % 60).toString().padStart(2, '0')}:00Z".asDateTime(),
                        departure = if (last) null else "2022-01-01T$hours:${(it * 10 % 60).toString().padStart(2, '0')}:00Z".asDateTime(),
                        links = StopVisitLinks(
                            self = Link("timetable:waypoint:$it")
                        )
                    )
                }
        )

        // The visit objects go out as they are, so callers can set _restriction on them after this
        // returns.
        return Journey(
            embeds = JourneyEmbeds(
                visits = visits,
            ),
            links = JourneyLinks(
                line = line
            )
        )
    }
}
