/*
 * Supplies fixed stop and stop-visit fixtures to the stops provider interface, so screens can run
 * without a live network API. Each named stop and visit is a computed property, and its getter
 * builds a new object every time it is read. The four overridden provider values are built once,
 * on first access, through lazy delegates, and then reused. Stop fixtures take their line links
 * from LinesMock. The visit list for API_STOP_VISITS is built from separate copies of VISIT_1,
 * each changed with apply.
 */
package data.mock

import com.fensanix.api.features.common.Link
import com.fensanix.api.features.network.TransportMode
import com.fensanix.api.features.network.stops.Bearing
import com.fensanix.api.features.network.stops.Stop
import com.fensanix.api.features.network.stops.StopLinks
import com.fensanix.api.features.network.stops.StopRestriction
import com.fensanix.api.features.network.stops.StopVisit
import com.fensanix.api.features.network.stops.StopVisitLinks
import com.fensanix.api.features.network.stops.StopVisitsApiEmbeds
import com.fensanix.api.features.network.stops.StopsApiEmbeds

import data.mock.provider.StopsMockProvider

import net.callumtaylor.geojson.FeatureCollection
import net.callumtaylor.geojson.Point

import org.joda.time.DateTime

object StopsMock : StopsMockProvider {

    /**
     * STOP_1 is the only stop here with vehicles and shapes links and with nine line links, so it
     * covers link sets the sparser stops leave out; it also backs API_STOP.
     */
    val STOP_1: Stop
        get() {
            val type = TransportMode.Bus
            // The first number is the longitude and the second the latitude, which matches GeoJSON
            // coordinate order; all the stops sit within a few hundred metres of each other.
            val location = Point(-0.6077, 51.4828)
            val bearing = Bearing.N
            val links = StopLinks(
                self = Link("/network/stops/atco-0001"),
                visits = Link("/network/stops/atco-0001/visits"),
                vehicles = Link("/network/stops/atco-0001/vehicles"),
                shapes = Link("/network/stops/atco-0001/shapes"),
                lines = arrayListOf(
                    LinesMock.LINE_1, LinesMock.LINE_2, LinesMock.LINE_3,
                    LinesMock.LINE_4, LinesMock.LINE_5, LinesMock.LINE_6,
                    LinesMock.LINE_7, LinesMock.LINE_8, LinesMock.LINE_9
                )
            )
            // The first argument is the display name. The id repeats the atco-0001 segment used in
            // every link path above, so the id and the links must change together.
            return Stop("Stop Name", type = type, indicator = "adj", bearing = bearing, id = "atco-0001", links = links, location = location)
        }

    val STOP_2: Stop
        get() {
            val type = TransportMode.Bus
            val location = Point(-0.6058, 51.4808)
            val bearing = Bearing.N
            // Unlike STOP_1, only self, visits and lines are passed here, so vehicles and shapes
            // take whatever StopLinks defaults to. STOP_3 to STOP_6 follow the same pattern with
            // fewer lines.
            val links = StopLinks(
                self = Link("/network/stops/atco-0002"),
                visits = Link("/network/stops/atco-0002/visits"),
                lines = arrayListOf(LinesMock.LINE_1, LinesMock.LINE_2)
            )
            return Stop("Stop 2 Name", type = type, indicator = "adj", bearing = bearing, id = "atco-0002", links = links, location = location)
        }

    val STOP_3: Stop
        get() {
            val type = TransportMode.Bus
            val location = Point(-0.6076, 51.48)
            val bearing = Bearing.N
            val links = StopLinks(
                self = Link("/network/stops/atco-0003"),
                visits = Link("/network/stops/atco-0003/visits"),
                lines = arrayListOf(LinesMock.LINE_1, LinesMock.LINE_2)
            )
            return Stop("Stop 3 Name", type = type, indicator = "adj", bearing = bearing, id = "atco-0003", links = links, location = location)
        }

    val STOP_4: Stop
        get() {
            val type = TransportMode.Bus
            val location = Point(-0.6128, 51.48)
            val bearing = Bearing.N
            val links = StopLinks(
                self = Link("/network/stops/atco-0004"),
                visits = Link("/network/stops/atco-0004/visits"),
                lines = arrayListOf(LinesMock.LINE_2)
            )
            return Stop("Stop 4 Name", type = type, indicator = "adj", bearing = bearing, id = "atco-0004", links = links, location = location)
        }

    val STOP_5: Stop
        get() {
            val type = TransportMode.Bus
            val location = Point(-0.617, 51.4804)
            val bearing = Bearing.N
            val links = StopLinks(
                self = Link("/network/stops/atco-0005"),
                visits = Link("/network/stops/atco-0005/visits"),
                lines = arrayListOf(LinesMock.LINE_1)
            )
            return Stop("Stop 5 Name", type = type, indicator = "adj", bearing = bearing, id = "atco-0005", links = links, location = location)
        }

    val STOP_6: Stop
        get() {
            val type = TransportMode.Bus
            val location = Point(-0.6229, 51.4801)
            val bearing = Bearing.N
            val links = StopLinks(
                self = Link("/network/stops/atco-0006"),
                visits = Link("/network/stops/atco-0006/visits"),
                lines = arrayListOf(LinesMock.LINE_3)
            )
            return Stop("Stop 6 Name", type = type, indicator = "adj", bearing = bearing, id = "atco-0006", links = links, location = location)
        }

    /**
     * The remaining stops cover Rail, Tram, Ferry, Coach and Unknown. Each has an empty indicator,
     * an empty line list and its own bearing, so there is one stop per mode besides bus.
     */
    val STOP_TRAIN: Stop
        get() {
            val type = TransportMode.Rail
            val location = Point(-0.61030, 51.47984)
            val bearing = Bearing.S
            val links = StopLinks(
                self = Link("/network/stops/atco-000A"),
                visits = Link("/network/stops/atco-000A/visits"),
                lines = arrayListOf()
            )
            return Stop("Train Stop", type = type, indicator = "", bearing = bearing, id = "atco-000A", links = links, location = location)
        }

    val STOP_TRAM: Stop
        get() {
            val type = TransportMode.Tram
            val location = Point(-0.60597, 51.47998)
            val bearing = Bearing.W
            val links = StopLinks(
                self = Link("/network/stops/atco-000B"),
                visits = Link("/network/stops/atco-000B/visits"),
                lines = arrayListOf()
            )
            return Stop("Tram Stop", type = type, indicator = "", bearing = bearing, id = "atco-000B", links = links, location = location)
        }

    val STOP_FERRY: Stop
        get() {
            val type = TransportMode.Ferry
            val location = Point(-0.60691, 51.48184)
            val bearing = Bearing.E
            val links = StopLinks(
                self = Link("/network/stops/atco-000C"),
                visits = Link("/network/stops/atco-000C/visits"),
                lines = arrayListOf()
            )
            return Stop("Ferry Stop", type = type, indicator = "", bearing = bearing, id = "atco-000C", links = links, location = location)
        }

    val STOP_COACH: Stop
        get() {
            val type = TransportMode.Coach
            val location = Point(-0.60641, 51.47886)
            val bearing = Bearing.SE
            val links = StopLinks(
                self = Link("/network/stops/atco-000D"),
                visits = Link("/network/stops/atco-000D/visits"),
                lines = arrayListOf()
            )
            return Stop("Coach Stop", type = type, indicator = "", bearing = bearing, id = "atco-000D", links = links, location = location)
        }

    val STOP_UNKNOWN: Stop
        get() {
            val type = TransportMode.Unknown
            val location = Point(-0.60718, 51.48455)
            // NotSet paired with the Unknown mode gives a stop that has neither a known mode nor a
            // heading.
            val bearing = Bearing.NotSet
            val links = StopLinks(
                self = Link("/network/stops/atco-000F"),
                visits = Link("/network/stops/atco-000F/visits"),
                lines = arrayListOf()
            )
            return Stop("Unknown Stop", type = type, indicator = "", bearing = bearing, id = "atco-000F", links = links, location = location)
        }

    /**
     * The getter calls DateTime.now() each time it runs, so every read gives a new visit with the
     * current time in both positional time arguments. API_STOP_VISITS depends on this when it
     * changes separate copies.
     */
    val VISIT_1: StopVisit
        get() {
            val links = StopVisitLinks(LinesMock.LINE_1, Link("/network/journeys/mock-operator:atco-0001"))
            return StopVisit(
                "5 mins",
                DateTime.now(),
                DateTime.now(),
                realTime = true,
                destinationName = "Destination",
                links = links
            )
        }

    /**
     * Here the second time is null and realTime is false, and the display text is a clock time
     * rather than a relative one like VISIT_1's "5 mins".
     */
    val VISIT_NO_REALTIME: StopVisit
        get() {
            val links = StopVisitLinks(LinesMock.LINE_1, Link("/network/journeys/mock-operator:atco-0001"))
            return StopVisit(
                "12:00",
                DateTime.now(),
                null,
                realTime = false,
                destinationName = "Destination",
                links = links
            )
        }

    /**
     * Both times are null and cancelled is set. This is the only fixture here built with the
     * cancelled flag.
     */
    val VISIT_CANCELLED: StopVisit
        get() {
            val links = StopVisitLinks(LinesMock.LINE_3, Link("/network/journeys/mock-operator:atco-0001"))
            return StopVisit(
                "12:05",
                null,
                null,
                realTime = false,
                destinationName = "Cancelled journey",
                cancelled = true,
                links = links
            )
        }

    val VISIT_NO_JOURNEYS: StopVisit
        get() {
            // StopVisitLinks gets only the line, so this visit has no journey link. realTime is
            // not passed, so it takes the constructor default.
            val links = StopVisitLinks(LinesMock.LINE_1)
            return StopVisit(
                "12:00",
                DateTime.now(),
                null,
                destinationName = "Destination",
                links = links
            )
        }

    /**
     * The lazy delegate reads STOP_1 once and returns that same object on later reads, whereas
     * STOP_1 itself builds a new stop on every read.
     */
    override val API_STOP: Stop by lazy { STOP_1 }

    override val API_AREA_STOPS: StopsApiEmbeds by lazy {
        // STOP_1 is the only bus stop in this area list; the other five entries give one stop for
        // each remaining mode.
        StopsApiEmbeds(arrayListOf(STOP_1, STOP_TRAIN, STOP_TRAM, STOP_FERRY, STOP_COACH, STOP_UNKNOWN))
    }

    /**
     * Each of the seven VISIT_1 reads makes a new StopVisit with its own StopVisitLinks, so the
     * apply blocks below change separate objects. If VISIT_1 became a stored val, all seven
     * entries would share one visit and end with the last block's values.
     */
    override val API_STOP_VISITS: StopVisitsApiEmbeds by lazy {
        StopVisitsApiEmbeds(arrayListOf(
            VISIT_1.apply { _restriction = StopRestriction.pickUpOnly },
            VISIT_CANCELLED,
            VISIT_1.apply {
                // This copy gets a later clock text and the set-down-only restriction, in contrast
                // to the first entry, which is pick-up-only.
                displayTime = "12:15"
                _restriction = StopRestriction.setDownOnly
            },
            VISIT_1.apply {
                displayTime = "12:25"
                // Clearing the expected time and realTime turns this copy into a scheduled-only
                // entry. Rebuilding the links from just the current line drops the journey link,
                // as in VISIT_NO_JOURNEYS.
                expectedDepartureTime = null
                realTime = false
                destinationName = "Cancelled Destination"
                links = StopVisitLinks(links.line)
            },
            VISIT_1.apply {
                displayTime = "12:35"
                // links here is this copy's own StopVisitLinks, so reassigning line and journey
                // moves only this entry to LINE_2 and the atco-0002 journey path.
                links.line = LinesMock.LINE_2
                links.journey = Link("/network/journeys/mock-operator:atco-0002")
            },
            VISIT_1.apply {
                displayTime = "12:37"
            },
            VISIT_1.apply {
                displayTime = "12:47"
                // This copy switches to LINE_2 but keeps the atco-0001 journey link it got from
                // VISIT_1.
                links.line = LinesMock.LINE_2
            },
            VISIT_1.apply {
                displayTime = "13:04"
                links.line = LinesMock.LINE_2
                // These are the same scheduled-only changes as the 12:25 entry, but on LINE_2 and
                // with the journey link kept.
                expectedDepartureTime = null
                realTime = false
                destinationName = "Cancelled Destination"
            }
        ))
    }

    /**
     * The collection is built with no arguments and nothing is added to it, so no stop features
     * are put into it here.
     */
    override val API_STOPS_GEOJSON: FeatureCollection by lazy { FeatureCollection() }
}
