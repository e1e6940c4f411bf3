/*
 * Robolectric tests of the stop screens: the explore map with a stop's sheet, the departure board
 * and the live buses map, all fed from canned HTTP responses. The departures and live-buses UI
 * modules are added to the framework's module list before each test and removed after, so other
 * tests never see them. Fixture builders share one line and one stop JSON, and the `texts` helpers
 * flatten list rows into their visible strings for comparison.
 */
package com.fensanix.features.departureboard

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.BuildConfig
import com.fensanix.api.features.network.stops.Stop
import com.fensanix.api.features.network.vehicles.VehicleFeature
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.features.departureboard.di.DeparturesUiModule
import com.fensanix.features.departureboard.ui.activity.DepartureBoardActivity
import com.fensanix.features.explore.ui.activity.ExploreActivity
import com.fensanix.features.livebuses.di.LiveBusesUiModule
import com.fensanix.features.livebuses.ui.activity.LiveBusesActivity
import com.fensanix.features.livebuses.ui.fragment.LiveBusesMapFragment
import com.fensanix.framework.di.UiModule
import com.fensanix.framework.framework
import com.fensanix.moose.MooseTest
import com.fensanix.moose.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StopScreensTest : MooseTest() {
    /**
     * Enables the explore and live-buses features, which these screens need.
     */
    override val features = mapOf(ConfigFeatureKey.explore to true, ConfigFeatureKey.liveBuses to true)

    /**
     * The module list is cast to a mutable list so the tests can add and remove their modules in
     * place.
     */
    private val modules get() = framework().uiModules() as MutableList<UiModule>
    private val href = "/network/stops/atco-0001"
    private val line = """{"id": "l1", "name": "1", "_embedded": {"operator": {"name": "City Buses"}},
        "_links": {"self": {"href": "/network/operators/op/lines/l1"}, "shapes": {"href": "/network/operators/op/lines/l1/shapes"}}}"""
    /**
     * The stop's coordinates are longitude then latitude, which is why the live-buses camera later
     * targets `LatLng(51.4816, -0.6046)`.
     */
    private val stop = """{"commonName": "High Street", "stopType": "Bus", "indicator": "adj", "atcoCode": "atco-0001",
        "location": {"type": "Point", "coordinates": [-0.6046, 51.4816]}, "_links": {"self": {"href": "$href"},
        "visits": {"href": "$href/visits"}, "vehicles": {"href": "$href/vehicles"}, "transmodel:line": [$line]}}"""

    /**
     * `extra` is spliced in just before `_links`, so any fields it adds must end with a comma.
     */
    private fun visit(time: String, extra: String) =
        """{"displayTime": "$time", "destinationName": "Airport", $extra "_links": {"line": $line}}"""

    @Before
    fun register() {
        modules += listOf(DeparturesUiModule(app), LiveBusesUiModule(app))
    }

    @After
    fun unregister() {
        modules.removeAll { it is DeparturesUiModule || it is LiveBusesUiModule }
    }

    @Test
    fun exploreOpensOnTheOperatorsAreaAndAStopsSheetShowsItsStarAndTrackBuses() {
        val activity = Robolectric.buildActivity(ExploreActivity::class.java).setup().get()
        val map = activity.mapFragment.map()!!
        // The centre is rounded through `Float` so it equals the camera target exactly.
        assertEquals(LatLng(BuildConfig.MAP_CENTER_LATITUDE.toFloat().toDouble(), BuildConfig.MAP_CENTER_LONGITUDE.toFloat().toDouble()), map.cameraPosition.target)
        // The search at 15 and the one at 16 find nothing; the same camera searches again.
        map.moveCamera(CameraUpdateFactory.zoomTo(16f))
        // After the two empty searches, the last search path, query included, is stubbed exactly.
        // Repeating the same camera move then makes that same request and gets the stop back.
        waitFor { requests.count { it.path!!.startsWith("/network/stops?") } == 2 }
        on("GET ${requests.last { it.path!!.startsWith("/network/stops?") }.path}", """{"_embedded": {"stops": [$stop]}}""")
        on("GET $href", stop)
        map.moveCamera(CameraUpdateFactory.zoomTo(16f))
        waitFor { map.markers.any { it.tag is Stop } }

        map.performMarkerClick(map.markers.first { it.tag is Stop })
        // The stop as tapped, then as fetched, then as refreshed: only then the star and Track buses.
        waitFor { activity.findViewById<View>(R.id.favorite_icon_container)?.visibility == View.VISIBLE }
        assertEquals(2, count("GET $href"))
        val destinations = activity.findViewById<TextView>(R.id.button_destinations)
        assertEquals("Track buses", destinations.text.toString())

        val favourites = component().favouritesRepository()
        activity.findViewById<View>(R.id.favorite_icon_container).performClick()
        // The favourite toggles on one click and off on the next, keyed by the stop's href.
        assertTrue(favourites.isFavourite(href))
        activity.findViewById<View>(R.id.favorite_icon_container).performClick()
        assertTrue(!favourites.isFavourite(href))

        destinations.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(LiveBusesActivity::class.java.name, opened.component?.className)
        // "Track buses" opens live buses with the stop's vehicles link as its extra.
        assertEquals("$href/vehicles", opened.getStringExtra(LiveBusesUiModule.EXTRA_VEHICLES_HREF))
    }

    /**
     * Opens the departure board through the intent the departures UI module builds for the stop
     * href.
     */
    private fun board(): Pair<DepartureBoardActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(DepartureBoardActivity::class.java,
            DeparturesUiModule(app).createDepartureBoardIntent(app, href)).setup().get()
        return activity to activity.findViewById(R.id.departures_list)
    }

    /**
     * Waits until the first `rows` positions have view holders. Each row then becomes its list of
     * visible texts, or a single text when the row is itself a `TextView`.
     */
    private fun RecyclerView.texts(rows: Int): List<List<String>> {
        waitFor { (0 until rows).all { findViewHolderForAdapterPosition(it) != null } }
        return (0 until rows).map { findViewHolderForAdapterPosition(it)!!.itemView }
            .map { row -> (row as? android.view.ViewGroup)?.let { texts(it) } ?: listOf((row as TextView).text.toString()) }
    }

    /**
     * Walks the tree depth-first in child order, keeping only visible `TextView`s, so hidden
     * labels such as an absent restriction never appear in the expected lists.
     */
    private fun texts(group: android.view.ViewGroup): List<String> = group.children.flatMap {
        when (it) {
            is android.view.ViewGroup -> texts(it).asSequence()
            is TextView -> sequenceOf(it.text.toString()).filter { _ -> it.visibility == View.VISIBLE }
            else -> emptySequence()
        }
    }.toList()

    @Test
    fun theBoardListsTheStopsDeparturesWithItsDisruptionsAndStar() {
        on("GET $href", stop)
        // Three visits: a real-time one restricted to pick-up, a cancelled one, and a scheduled
        // one restricted to set-down.
        on("GET $href/visits", """{"_embedded": {"visits": [
            ${visit("5 mins", "\"realTime\": true, \"restriction\": \"pickUpOnly\",")},
            ${visit("12:05", "\"cancelled\": true,")},
            ${visit("12:15", "\"restriction\": \"setDownOnly\",")}]}}""")
        on("GET /network/disruptions", """{"_embedded": {"alerts": [{"id": "d1", "header": "Roadworks",
            "activePeriods": [{"start": "2024-01-01T00:00:00Z"}], "_embedded": {"stop": [$stop]}}]}}""")
        val (activity, list) = board()
        // Three visits give four items; the fourth is the feedback row hidden further down.
        waitFor { list.adapter?.itemCount == 4 }

        assertEquals("High Street", activity.findViewById<TextView>(R.id.departure_stop_name).text.toString())
        assertEquals(listOf(
            listOf("1", "Airport", "Pick-up only", "5 mins", "Live"),
            listOf("1", "Airport", "12:05", "Cancelled"),
            listOf("1", "Airport", "Set-down only", "12:15", "Scheduled"),
        ), list.texts(3))
        waitFor { activity.findViewById<View>(R.id.disruption_banner).visibility == View.VISIBLE }

        // The feedback row, laid out last, goes when hidden.
        list.scrollToPosition(3)
        waitFor { list.findViewHolderForAdapterPosition(3) != null }
        list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(com.fensanix.framework.R.id.feedback_hide).performClick()
        // Hiding the feedback row removes it from the adapter, leaving only the three departures.
        waitFor { list.adapter?.itemCount == 3 }

        activity.findViewById<View>(R.id.departure_favourite).performClick()
        assertTrue(component().favouritesRepository().isFavourite(href))
        activity.findViewById<View>(R.id.departure_favourite).performClick()
        waitFor { !component().favouritesRepository().isFavourite(href) }
    }

    @Test
    fun aStopWithNoDeparturesSaysSo() {
        on("GET $href", stop)
        on("GET $href/visits", """{"_embedded": {"visits": []}}""")
        val (_, list) = board()
        waitFor { list.adapter?.itemCount == 1 }
        // With no visits, the board shows a single message row instead of departures.
        assertEquals(listOf(listOf("No departures from this stop")), list.texts(1))
    }

    @Test
    fun liveBusesShowTheStopAndTheBusesOfItsVehiclesHref() {
        on("GET $href", stop)
        // One vehicle on line l1, placed beside the stop, returned for the stop's own vehicles
        // link.
        on("GET $href/vehicles?", """{"type": "FeatureCollection", "features": [{"geometry": {"type": "Point", "coordinates": [-0.6040, 51.4812]},
            "properties": {"line": "l1", "vehicle": "v1", "operator": "op", "direction": "outbound"}}]}""")
        // The line's shape is drawn as a polyline, fetched from the `shapes` link in the line
        // fixture.
        on("GET /network/operators/op/lines/l1/shapes", """{"type": "FeatureCollection", "features": [{"type": "Feature",
            "geometry": {"type": "LineString", "coordinates": [[-0.6046, 51.4816], [-0.6058, 51.4808]]}}]}""")
        val activity = Robolectric.buildActivity(LiveBusesActivity::class.java,
            LiveBusesUiModule(app).createRootIntent(app, href, "$href/vehicles")).setup().get()
        val map = (activity.supportFragmentManager.findFragmentById(R.id.map_container) as LiveBusesMapFragment).mapFragment.map()!!
        // The map is ready only when both the vehicle marker and the route polyline are drawn.
        waitFor { map.markers.any { it.tag is VehicleFeature } && map.polylines.isNotEmpty() }
        assertEquals("High Street", (map.markers.single { it.tag is Stop }.tag as Stop).commonName)
        assertEquals(LatLng(51.4816, -0.6046), map.cameraPosition.target)
        // Buses come only from the stop's vehicles link, never from the general
        // `/network/vehicles` endpoint.
        assertEquals(0, requests.count { it.path!!.startsWith("/network/vehicles") })
    }
}
