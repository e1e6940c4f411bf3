/*
 * Opens the favourites screen through its launcher shortcut and checks what it lists. Before each
 * test, the timetables and departures UI modules are added to the framework's shared module list;
 * after it, they are removed by type. That lets a tap on a line or a stop be turned into its
 * screen's intent. The first test signs in against stubbed token, account and favourites answers,
 * and each favourite is fetched by its link. The second test uses no account and expects the empty
 * view.
 */
package com.fensanix.features.favourites

import android.view.View
import android.widget.TextView
import com.fensanix.core.feature.ITimetablesUiModule
import com.fensanix.features.departureboard.di.DeparturesUiModule
import com.fensanix.features.favourites.ui.activity.FavouritesActivity
import com.fensanix.features.timetables.di.TimetablesUiModule
import com.fensanix.framework.di.UiModule
import com.fensanix.framework.framework
import com.fensanix.moose.MooseTest
import com.fensanix.moose.R
import com.fensanix.moose.databinding.FragmentFavouritesBinding
import com.fensanix.moose.ui.shortcuts.FavouritesShortcut
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class FavouritesScreenTest : MooseTest() {

    private val modules get() = framework().uiModules() as MutableList<UiModule>

    @Before
    fun register() {
        // Both modules are added together, and the After method removes every module of either
        // type.
        modules += listOf(TimetablesUiModule(app), DeparturesUiModule(app))
    }

    @After
    fun unregister() {
        modules.removeAll { it is TimetablesUiModule || it is DeparturesUiModule }
    }

    /**
     * The shortcut's intent starts the activity, and create is asserted non-null.
     */
    private fun open() = Robolectric.buildActivity(FavouritesActivity::class.java, FavouritesShortcut.create(app)!!.intent).setup().get()

    /**
     * The screen hosts a single fragment, whose view is bound to reach the list and the empty
     * view.
     */
    private fun FavouritesActivity.list() = FragmentFavouritesBinding.bind(supportFragmentManager.fragments.single().requireView())

    @Test
    fun theShortcutListsTheSignedInAccountsFavouriteLineAndStopWhichOpenTheirScreens() {
        on("POST /oauth/token", """{"access_token": "t-1"}""")
        on("GET /user/account", """{"username": "ann@example.com"}""")
        // One favourite line and one favourite stop, each given only as a link that the screen
        // then fetches.
        on("GET /user/favourites", """{"lines": [{"href": "/network/operators/op/lines/s1"}], "stops": [{"href": "/network/stops/atco-1"}]}""")
        // The line has both a self link and a timetable link, and the tap below must pass the
        // timetable one.
        on("GET /network/operators/op/lines/s1", """{"id": "s1", "name": "1", "description": "City Centre - Airport",
            "_links": {"self": {"href": "/network/operators/op/lines/s1"}, "timetable": {"href": "/network/operators/op/lines/s1/timetables"}}}""")
        on("GET /network/stops/atco-1", """{"commonName": "High Street", "localityName": "Town", "_links": {"self": {"href": "/network/stops/atco-1"}}}""")
        // Sign-in runs to completion before the screen is opened.
        runBlocking { component().userRepository().signIn("ann@example.com", "secret") }

        val activity = open()
        val list = activity.list().recyclerView
        // Both the count and a laid-out second row are awaited before the rows are read.
        waitFor { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        assertEquals("Favourites", activity.title.toString())
        val rows = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        // The line comes before the stop, each titled by its name: 1 for the line and High Street
        // for the stop.
        assertEquals(listOf("1", "High Street"), rows.map { it.findViewById<TextView>(R.id.result_title).text.toString() })

        rows[0].performClick()
        val timetable = shadowOf(activity).nextStartedActivity
        assertEquals("/network/operators/op/lines/s1/timetables", timetable.getStringExtra(ITimetablesUiModule.EXTRA_HREF))
        rows[1].performClick()
        // The stop row passes the stop's self link.
        assertEquals("/network/stops/atco-1", shadowOf(activity).nextStartedActivity.getStringExtra(DeparturesUiModule.EXTRA_STOP_HREF))
    }

    @Test
    fun withNoFavouritesTheScreenSaysSo() {
        val screen = open().list()
        // With nobody signed in, the list ends empty and only the empty view is shown.
        waitFor { screen.emptyView.visibility == View.VISIBLE }
        assertEquals("You have no favourite services or stops yet", screen.emptyView.text.toString())
        assertEquals(View.GONE, screen.recyclerView.visibility)
    }
}
