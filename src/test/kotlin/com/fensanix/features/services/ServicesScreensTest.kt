/*
 * Runs the services screens in Robolectric against MooseTest's mock server, where on(...) stubs
 * each request with a body or a status code. Each test opens ServicesActivity, either on its root
 * or in line-search mode, then polls with waitFor until the adapter or views reflect the stubbed
 * replies. The tests cover search results, a failed search and an empty query; the root's
 * favourites and categories; a category load that races the root's; and refreshes that must not
 * duplicate the favourites lookup.
 */
package com.fensanix.features.services

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.api.features.common.Link
import com.fensanix.api.features.network.lines.Line
import com.fensanix.api.features.network.lines.LineLinks
import com.fensanix.api.features.network.services.JServiceCategory
import com.fensanix.api.features.network.services.JServiceListItem
import com.fensanix.features.services.di.ServicesUiModule
import com.fensanix.features.services.ui.activity.ServicesActivity
import com.fensanix.features.services.ui.adapter.ServicesAdapter
import com.fensanix.features.services.ui.viewmodel.LineSearchViewModel
import com.fensanix.features.services.ui.viewmodel.ServicesViewModel
import com.fensanix.moose.MooseTest
import com.fensanix.moose.R
import com.fensanix.moose.databinding.FragmentLineSearchBinding
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ServicesScreensTest : MooseTest() {

    /**
     * The self link points under /network/operators/op/lines/, the same path the favourites stubs
     * answer, so a favourited line's lookup reaches them.
     */
    private fun line(id: String, name: String) = """{"id": "$id", "name": "$name", "_links": {"self": {"href": "/network/operators/op/lines/$id"}}}"""

    /**
     * Snapshot of the adapter's items, which mix String headers, JServiceListItem and
     * JServiceCategory rows.
     */
    private val ServicesAdapter.rows get() = (0 until itemCount).map { getItem(it) }

    @Test
    fun searchListsTheMatchingLinesAFailedSearchShowsItsErrorAndAnEmptyQueryClearsAtOnce() {
        on("GET /search/lines?q=X", """{"_embedded": {"lines": [${line("x1", "X1")}, ${line("x12", "X12")}]}}""")
        on("GET /search/lines?q=down", 503)
        // Change c1 names line x12, so only the second search result should carry it.
        on("GET /network/changes", """[{"id": "c1", "title": "New route", "line": [{"id": "x12"}]}]""")
        on("GET /network/disruptions", "{}")
        // createLineSearchIntent opens the activity in search mode rather than on the category
        // root.
        val activity = Robolectric.buildActivity(ServicesActivity::class.java, ServicesUiModule(app).createLineSearchIntent(app)).setup().get()
        waitFor(100)
        val search = activity.toolbar!!.menu.findItem(R.id.action_search).actionView as SearchView
        // The activity hosts exactly one fragment; single() fails otherwise.
        val screen = FragmentLineSearchBinding.bind(activity.supportFragmentManager.fragments.single().requireView())
        val adapter = screen.recyclerView.adapter as ServicesAdapter

        // "down" is stubbed with a 503, so the search fails and the error view shows.
        search.setQuery("down", false)
        waitFor(250) { screen.errorView.visibility == View.VISIBLE }
        assertEquals("refused", (screen.errorView.getChildAt(0) as TextView).text.toString())

        search.setQuery("X", false)
        waitFor(250) { adapter.itemCount == 2 }
        // Both lines come back in the order the server sent them.
        assertEquals(listOf("X1", "X12"), adapter.rows.map { (it as JServiceListItem).name })
        // Changes are matched to lines by id: c1 names x12, which is row 1.
        assertEquals("New route", (adapter.getItem(1) as JServiceListItem).networkChanges.single().title)
        // A successful search after a failed one hides the error and shows the list again.
        assertEquals(View.GONE, screen.errorView.visibility)
        assertEquals(View.VISIBLE, screen.recyclerView.visibility)

        // No stub exists for an empty query; the list clears and the empty view shows after
        // waitFor() with no condition.
        search.setQuery("", false)
        waitFor()
        assertEquals(0, adapter.itemCount)
        assertEquals(View.VISIBLE, screen.emptyView.visibility)
    }

    @Test
    fun theRootListsTheFavouriteLinesAndTheCategoriesWhichOpenTheirLines() {
        on("GET /network/categories", """{"title": "Services", "categories": [{"title": "Buses", "links": {"self": "/network/categories/bus"}}]}""")
        on("GET /network/operators/op/lines/1", line("1", "One"))
        on("GET /network/changes", "[]")
        on("GET /network/disruptions", "{}")
        // Favouriting before the activity starts makes the root look the line up by its self link,
        // which the lines/1 stub answers.
        component().favouritesRepository().favourite(Line("1", "One", links = LineLinks(Link("/network/operators/op/lines/1"))))

        val activity = Robolectric.buildActivity(ServicesActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as ServicesAdapter
        // Four rows: the "Favourites" header with its one line, then the "Categories" header with
        // its one category.
        waitFor { adapter.itemCount == 4 }
        assertEquals("Favourites", adapter.getItem(0))
        assertEquals("One", (adapter.getItem(1) as JServiceListItem).name)
        assertEquals("Categories", adapter.getItem(2))
        assertEquals("Buses", (adapter.getItem(3) as JServiceCategory).title)

        // The row must be laid out before it has a view holder to click.
        waitFor(100) { list.findViewHolderForAdapterPosition(3) != null }
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ServicesActivity::class.java.name, opened.component?.className)
        // A category click starts another ServicesActivity carrying the category's self link.
        assertEquals("/network/categories/bus", opened.getStringExtra(ServicesActivity.EXTRA_CATEGORY))
    }

    @Test
    fun anotherCategoryAskedForWhileTheFirstIsStillComingKeepsItsOwnList() {
        // Wraps the current dispatcher so that stubs registered later still apply, while only the
        // root's /network/categories reply is held back by 500 ms.
        val plain = server.dispatcher
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = plain.dispatch(request).apply {
                if (request.path == "/network/categories") setHeadersDelay(500, TimeUnit.MILLISECONDS)
            }
        }
        on("GET /network/categories", """{"title": "Services", "categories": [{"title": "Buses", "links": {"self": "/network/categories/bus"}}]}""")
        on("GET /network/categories/bus", """{"title": "Buses", "services": [{"id": "1", "longName": "One", "links": {"self": "/network/operators/op/lines/1"}}]}""")
        on("GET /network/changes", "[]")
        on("GET /network/disruptions", "{}")
        val activity = Robolectric.buildActivity(ServicesActivity::class.java).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.recycler_view).adapter as ServicesAdapter

        // Asks for the bus category while the delayed root categories reply is still on its way.
        ViewModelProvider(activity.supportFragmentManager.fragments.single())[ServicesViewModel::class.java].loadCategory("/network/categories/bus")
        waitFor { adapter.rows.any { it is JServiceListItem } }
        // Sleeps past the 500 ms delay so the late root reply arrives, then waitFor(100) lets it
        // be handled before the checks.
        Thread.sleep(1_000)
        waitFor(100)
        // The bus list survives the late root reply: it still holds only "One" and no category
        // rows.
        assertEquals(listOf("One"), adapter.rows.filterIsInstance<JServiceListItem>().map { it.name })
        assertTrue(adapter.rows.none { it is JServiceCategory })
    }

    @Test
    fun pullingTheLineSearchScreenToRefreshKeepsOneFavouritesLookup() {
        on("GET /network/operators/op/lines/1", line("1", "One"))
        on("GET /network/operators/op/lines/2", line("2", "Two"))
        on("GET /network/changes", "[]")
        on("GET /network/disruptions", "{}")
        val favourites = component().favouritesRepository()
        favourites.favourite(Line("1", "One", links = LineLinks(Link("/network/operators/op/lines/1"))))
        val activity = Robolectric.buildActivity(ServicesActivity::class.java, ServicesUiModule(app).createLineSearchIntent(app)).setup().get()
        val viewModel = ViewModelProvider(activity.supportFragmentManager.fragments.single())[LineSearchViewModel::class.java]
        // Waits for the first favourites lookup to finish before refreshing.
        waitFor { viewModel.viewState.favourites?.size == 1 }

        // Two refreshes in a row, each starting its own favourites lookup.
        repeat(2) { viewModel.refresh() }
        // The first refresh's lookup may be cancelled before it reaches the server: wait for the
        // last one's, then let both refreshes finish.
        waitFor { count("GET /network/operators/op/lines/1") >= 2 }
        // Lets both refreshes finish before the favourites change.
        Thread.sleep(1_000)
        waitFor(100)
        favourites.favourite(Line("2", "Two", links = LineLinks(Link("/network/operators/op/lines/2"))))
        waitFor { viewModel.viewState.favourites?.size == 2 }
        waitFor(100)
        assertEquals(1, count("GET /network/operators/op/lines/2"))
    }
}
