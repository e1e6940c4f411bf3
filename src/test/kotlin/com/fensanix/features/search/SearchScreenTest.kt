/*
 * Runs the search screen inside the full app. startServer serves config, place search and line
 * search, then waits until the config has been applied. The tests open SearchActivity from intents
 * made by the journey planner and search modules. Rows are read from the adapter and named by kind
 * so a whole list can be compared in order: places and lines by name, recent searches by query and
 * other rows by class name. Typing waits for the exact expected list, and tapping scrolls to a row
 * before clicking it.
 */
package com.fensanix.features.search

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.fensanix.Application
import com.fensanix.core.feature.IJourneyPlannerUiModule
import com.fensanix.core.feature.ISearchUiModule
import com.fensanix.features.journeyplanner.ui.activity.JourneyPlannerActivity
import com.fensanix.features.omni_search.ui.adapter.SearchAdapter
import com.fensanix.features.omni_search.ui.adapter.SearchAdapter.Item
import com.fensanix.features.search.ui.activity.SearchActivity
import com.fensanix.features.timetables.ui.activity.TimetableActivity
import com.fensanix.framework.framework
import com.fensanix.moose.R
import com.fensanix.moose.databinding.FragmentJourneyPlannerBinding
import com.fensanix.startAppAt
import com.fensanix.stopAppAt
import com.google.android.gms.maps.model.LatLng
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The search screen as the journey planner opens it in the running app (com.fensanix.Application),
 * over a server that finds places and lines whose name holds "high".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchScreenTest {
    private val server = MockWebServer()
    /**
     * Turns on the journey planner and timetables, and gives the feedback address that the
     * Feedback row opens.
     */
    private val config = """{"version": "1", "features": {"journeyPlanner": true, "serviceTimetable": true},
        "apis": {"feedbackUrl": "https://feedback.example/form"}}"""
    /**
     * Coordinates are longitude first, so High Street becomes LatLng(51.4816, -0.6046). Only High
     * Street links to a stop.
     */
    private val places = """{"_embedded": {"place": [
        {"commonName": "High Street", "localityName": "City Centre", "location": {"type": "Point", "coordinates": [-0.6046, 51.4816]},
         "_links": {"stop": {"commonName": "High Street", "stopType": "Bus", "_links": {"self": {"href": "/network/stops/atco-0001"}}}}},
        {"commonName": "Highfield Park", "distance": "1200", "location": {"type": "Point", "coordinates": [-0.59, 51.49]}}]}}"""
    /**
     * Only High Flyer has a timetable link, so only that line opens a timetable.
     */
    private val lines = """{"_embedded": {"lines": [{"id": "service-1", "name": "High Flyer", "_links": {
        "self": {"href": "/network/operators/op/lines/service-1"},
        "timetable": {"href": "/network/operators/op/lines/service-1/timetables", "direction": "outbound"}}},
        {"id": "service-2", "name": "High Road", "_links": {"self": {"href": "/network/operators/op/lines/service-2"}}}]}}"""

    @Before
    fun startServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                // A query matches when it contains high in any case; a missing q parameter counts
                // as no match.
                val found = url.queryParameter("q")?.contains("high", ignoreCase = true) == true
                val body = when (url.encodedPath) {
                    "/config" -> config
                    "/search/places" -> if (found) places else """{"_embedded": {"place": []}}"""
                    "/search/lines" -> if (found) lines else """{"_embedded": {"lines": []}}"""
                    else -> null
                }
                // Paths not listed above get 404.
                return body?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(404)
            }
        }
        startAppAt(server)
        val app = ApplicationProvider.getApplicationContext<Application>()
        runBlocking { withTimeout(20_000) { app.configComponent!!.configRepository().configFlow().first() } }
        // The app's setup runs again with the fetched config, on the main thread, a moment later.
        waitFor { framework().uiModules().any { it is IJourneyPlannerUiModule } }
    }

    @After
    fun stopServer() {
        stopAppAt(server)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        // idleFor advances the paused looper's clock by 300 ms and runs the tasks due by then.
        // Work posted with a delay therefore runs before the first check, whereas idle runs only
        // what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun open(intent: Intent) = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()

    /**
     * The container fragment's root view is the list itself; the cast fails otherwise.
     */
    private val SearchActivity.list get() = supportFragmentManager.findFragmentById(R.id.container)!!.requireView() as RecyclerView

    private val SearchActivity.rows get() = (list.adapter as SearchAdapter).let { a -> (0 until a.itemCount).map { a.getItem(it) } }

    /**
     * Header and Feedback rows have no name, so they fall through to their class name.
     */
    private fun SearchActivity.names() = rows.map {
        when (it) {
            is Item.Place -> it.place.commonName
            is Item.Line -> it.line.name
            is Item.Recent -> "recent ${it.query}"
            else -> it.javaClass.simpleName
        }
    }

    private fun SearchActivity.tap(position: Int) {
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Waits for the exact list in order, so a partial or stale result keeps it waiting until the
     * timeout.
     */
    private fun SearchActivity.type(text: String, vararg expected: String) {
        field.setText(text)
        waitFor { names() == expected.toList() }
    }

    @Test
    fun theDestinationTapOpensTheSearchWhosePickedPlaceBecomesTheDestination() {
        val planner = framework().uiModules().filterIsInstance<IJourneyPlannerUiModule>().single()
            .createJourneyPlannerIntent(ApplicationProvider.getApplicationContext(), "Home" to LatLng(51.5, -0.12), "Work" to LatLng(52.2, 0.1), false)
            .let { Robolectric.buildActivity(JourneyPlannerActivity::class.java, it).setup().get() }
        val screen = FragmentJourneyPlannerBinding.bind(planner.supportFragmentManager.findFragmentById(R.id.container)!!.requireView())
        // Tapping the destination starts the search for a result. The search opened from that
        // intent shows the current destination and the destination hint.
        screen.toEditTextFrame.performClick()
        val request = shadowOf(planner).nextStartedActivityForResult.intent
        val search = open(request)
        assertEquals("Work", search.field.text.toString())
        assertEquals("Where to?", search.field.hint.toString())

        // A query without high returns no places or lines, leaving only Header and Feedback. With
        // High, places come before lines.
        search.type("Nowhere", "Header", "Feedback")
        search.type("High", "Header", "High Street", "Highfield Park", "High Flyer", "High Road", "Feedback")
        assertTrue((search.rows[1] as Item.Place).place.links.stop != null)
        // Row 1 is High Street, the place with a stop.
        search.tap(1)

        assertTrue(search.isFinishing)
        // The result is handed back to the planner by hand because the two activities were built
        // separately. The planner then shows the picked name, and the result carries its point.
        shadowOf(planner).receiveResult(request, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        waitFor { screen.toEditText.text.toString() == "High Street" }
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        assertEquals(LatLng(51.4816, -0.6046), shadowOf(search).resultIntent.extras!!.get("result.location"))
    }

    @Test
    fun aLinePickedOpensItsTimetableAndItsQueryIsThenARecentSearchThatSearchesAgain() {
        val module = framework().uiModules().filterIsInstance<ISearchUiModule>().single()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Each call makes a fresh intent for a simple search with an empty prefill.
        val intent = { module.createSearchWithPrefill(app, "", ISearchUiModule.Companion.SearchType.Simple, R.string.journey_planner_origin_search_placeholder)!! }
        val first = open(intent())
        first.type("High", "Header", "High Street", "Highfield Park", "High Flyer", "High Road", "Feedback")
        // A line without a timetable opens nothing.
        first.tap(4)
        assertEquals(null, shadowOf(first).nextStartedActivity)
        // Row 3, High Flyer, starts TimetableActivity with its timetable link as the href extra.
        first.tap(3)
        val timetable = shadowOf(first).nextStartedActivity
        assertEquals(TimetableActivity::class.java.name, timetable.component!!.className)
        assertEquals("/network/operators/op/lines/service-1/timetables", timetable.getStringExtra("extra.href"))

        // A second search opened afterwards lists the earlier query as a recent search between the
        // header and feedback.
        val again = open(intent())
        waitFor { again.names() == listOf("Header", "recent High", "Feedback") }
        // Row 2 is now Feedback, which opens the feedback address with source=search added.
        again.tap(2)
        assertTrue(shadowOf(again).nextStartedActivity.data.toString().startsWith("https://feedback.example/form?source=search"))
        // Tapping the recent row puts its query back in the field and runs that search again; the
        // results replace the recent row.
        again.tap(1)
        assertEquals("High", again.field.text.toString())
        waitFor { again.names() == listOf("Header", "High Street", "Highfield Park", "High Flyer", "High Road", "Feedback") }
    }
}
