/*
 * Tests the timetable screens over stubbed network endpoints: opening a line's timetable from the
 * services list, switching direction, toggling the favourite, and recovering from a failed load.
 * Small string builders make the timetable JSON. Each waypoint has a self href and a stop name,
 * and each visit points back at a waypoint through that same href, which is how a departure lands
 * in its stop's row. TimetablesUiModule is added to the framework's UI modules before each test
 * and removed after it. cells() reads the rendered table back as a grid of strings.
 */
package com.fensanix.features.timetables

import android.content.Intent
import android.view.View
import android.widget.TableRow
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.core.feature.ITimetablesUiModule
import com.fensanix.features.services.ui.activity.ServicesActivity
import com.fensanix.features.timetables.di.TimetablesUiModule
import com.fensanix.features.timetables.ui.activity.TimetableActivity
import com.fensanix.framework.di.UiModule
import com.fensanix.framework.framework
import com.fensanix.moose.MooseTest
import com.fensanix.moose.R
import com.fensanix.moose.databinding.FragmentTimetableTableBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class TimetableScreenTest : MooseTest() {

    private val href = "/network/operators/op/lines/s1/timetables"
    private val modules get() = framework().uiModules() as MutableList<UiModule>

    /**
     * Waypoint n's self href is "w$n", the same href that visit(n) links to.
     */
    private fun waypoint(n: Int, stop: String) = """{"_links": {"self": {"href": "w$n"}, "stop": {"commonName": "$stop"}}}"""
    /**
     * The "HH:mm" time is placed into one fixed UTC day with zero seconds.
     */
    private fun visit(n: Int, time: String) = """{"departure": "2024-01-02T${time}:00Z", "_links": {"self": {"href": "w$n"}}}"""
    /**
     * A journey's nth visit goes to waypoint n, so journey("09:00", "09:07") leaves w0 at 09:00
     * and w1 at 09:07. Every journey belongs to line s1, named "1".
     */
    private fun journey(vararg times: String) =
        """{"_embedded": {"visits": [${times.mapIndexed { n, time -> visit(n, time) }.joinToString()}]}, "_links": {"line": {"id": "s1", "name": "1"}}}"""

    /**
     * Two waypoints and two journeys render as a header row plus two stop rows, which is the three
     * rows the tests wait for.
     */
    private val timetable = """{"_embedded": {
        "lines": [{"id": "s1", "name": "1"}],
        "waypoints": [${waypoint(0, "High Street")}, ${waypoint(1, "Station Road")}],
        "journeys": [${journey("09:00", "09:07")}, ${journey("10:30", "10:37")}]
    }}"""

    @Before
    fun register() {
        modules += TimetablesUiModule(app)
    }

    @After
    fun unregister() {
        // Removes every TimetablesUiModule in the list, whoever added it.
        modules.removeAll { it is TimetablesUiModule }
    }

    /**
     * Turns each TableRow into the texts of its TextViews. The casts fail if the table holds any
     * other kind of view.
     */
    private fun FragmentTimetableTableBinding.cells() =
        table.children.map { row -> (row as TableRow).children.map { (it as TextView).text.toString() }.toList() }.toList()

    /**
     * single() requires the timetable activity to host exactly one fragment. Its view is bound as
     * the table layout.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(TimetableActivity::class.java, intent).setup().get().let {
        FragmentTimetableTableBinding.bind(it.supportFragmentManager.fragments.single().requireView())
    }

    @Test
    fun aLineOfTheServicesListOpensItsTimetableOfStopsByJourneys() {
        // Line s2 has no timetable link. Line s1's timetable link is the href stubbed below.
        on("GET /network/categories/bus", """{"id": "bus", "title": "Bus", "services": [
            {"id": "s1", "longName": "1", "links": {"self": "/network/operators/op/lines/s1", "timetable": "$href"}},
            {"id": "s2", "longName": "2", "links": {"self": "/network/operators/op/lines/s2"}}
        ], "links": {"self": "/network/categories/bus"}}""")
        on("GET /network/changes", "[]")
        on("GET /network/disruptions", "{}")
        on("GET $href", timetable)

        val services = Robolectric.buildActivity(ServicesActivity::class.java,
            Intent(app, ServicesActivity::class.java).putExtra(ServicesActivity.EXTRA_CATEGORY, "/network/categories/bus")).setup().get()
        val list = services.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits until the second row, for s2, has been laid out, so both rows can be clicked.
        waitFor(100) { list.findViewHolderForAdapterPosition(1) != null }

        // A line without a timetable opens nothing.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertNull(shadowOf(services).nextStartedActivity)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(services).nextStartedActivity
        assertEquals(TimetableActivity::class.java.name, opened.component?.className)
        // The line's id is passed to the timetable screen as the service extra.
        assertEquals("s1", opened.getStringExtra(ITimetablesUiModule.EXTRA_SERVICE))

        val screen = open(opened)
        waitFor { screen.table.childCount == 3 }
        // The header row has an empty corner and then the line name over each journey. Each
        // following row is a stop followed by its times in journey order.
        assertEquals(
            listOf(listOf("", "1", "1"), listOf("High Street", "09:00", "10:30"), listOf("Station Road", "09:07", "10:37")),
            screen.cells()
        )
        assertEquals(View.GONE, screen.progress.visibility)
    }

    @Test
    fun theTimetableSwitchesToTheLinesOtherDirectionAndTogglesItsFavourite() {
        fun direction(id: String, destination: String) = """{"id": "$id", "destination": "$destination"}"""
        // Builds a timetable with one waypoint and one journey, giving 2 table rows. It lists both
        // directions and gives the line a self href, which the favourite test uses as its key.
        fun timetable(shown: String, first: String) = """{"_embedded": {"lines": [{"id": "s1", "name": "1", "_links": {"self": {"href": "/network/operators/op/lines/s1"}}}],
            "direction": $shown, "waypoints": [${waypoint(0, first)}], "journeys": [${journey("09:00")}]},
            "_links": {"directions": [${direction("outbound", "Airport")}, ${direction("inbound", "City Centre")}]}}"""
        on("GET $href", timetable(direction("outbound", "Airport"), "High Street"))
        // The other direction is fetched from the same href with ?direction=inbound, using the
        // direction's id.
        on("GET $href?direction=inbound", timetable(direction("inbound", "City Centre"), "Station Road"))
        val activity = Robolectric.buildActivity(TimetableActivity::class.java, TimetablesUiModule(app).createTimetableIntent(app, href)).setup().get()
        val screen = FragmentTimetableTableBinding.bind(activity.supportFragmentManager.fragments.single().requireView())
        waitFor { screen.table.childCount == 2 }
        // The title is "line name · destination", and the button names the direction that is not
        // showing.
        assertEquals("1 · Airport", activity.title.toString())
        assertEquals("Towards City Centre", screen.directionButton.text)

        screen.directionButton.performClick()
        waitFor { activity.title.toString() == "1 · City Centre" }
        assertEquals("Station Road", screen.cells()[1][0])
        assertEquals("Towards Airport", screen.directionButton.text)

        val favourites = component().favouritesRepository()
        val item = { activity.toolbar!!.menu.findItem(R.id.action_favourite) }
        waitFor { item()?.isVisible == true }
        assertEquals("Add to favourites", item().title)
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_favourite))
        waitFor { item().title == "Remove from favourites" }
        // The favourite is stored under the line's self href.
        assertTrue(favourites.isFavourite("/network/operators/op/lines/s1"))
        shadowOf(activity).clickMenuItem(R.id.action_favourite)
        waitFor { item().title == "Add to favourites" }
        assertFalse(favourites.isFavourite("/network/operators/op/lines/s1"))
    }

    @Test
    fun aTimetableThatFailsToLoadShowsItsErrorAndRetryLoadsIt() {
        // A 503 shows the error view and leaves the table with no rows.
        on("GET $href", 503)
        val screen = open(TimetablesUiModule(app).createTimetableIntent(app, href))
        waitFor { screen.errorView.visibility == View.VISIBLE }
        assertEquals(0, screen.table.childCount)

        on("GET $href", timetable)
        // The retry control is the first child of the error view that has a click listener. The
        // stub is replaced before the click, so the reload gets the timetable.
        screen.errorView.children.first { it.hasOnClickListeners() }.performClick()
        waitFor { screen.table.childCount == 3 }
        assertEquals(View.GONE, screen.errorView.visibility)
    }
}
