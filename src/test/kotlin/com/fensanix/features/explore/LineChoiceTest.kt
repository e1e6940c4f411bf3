/*
 * Tests line selection: the view model that lists favourite lines and searches for others, and the
 * dialog for favouriting lines. viewModel builds the model through the same generated factories as
 * the explore graph. It uses real Retrofit services pointed at the stubbed server and the shared
 * favourites repository, so its state changes follow real requests. The dialog test drives the
 * filter box and a row tap by hand, then reads back what the callbacks received.
 */
package com.fensanix.features.explore

import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.api.features.common.Link
import com.fensanix.api.features.network.lines.Line
import com.fensanix.api.features.network.lines.LineLinks
import com.fensanix.api.features.network.lines.LinesApiService
import com.fensanix.api.features.network.services.ServicesApiService
import com.fensanix.core.data.di.CoreDataModule
import com.fensanix.core.data.di.CoreDataModule_ProvidesSearchApiServiceFactory
import com.fensanix.core.data.repository.NewLinesRepository_Factory
import com.fensanix.features.explore.ui.dialog.FavouriteLinesDialogFragment
import com.fensanix.features.explore.ui.viewmodel.LineSelectionViewModel_Factory_Factory
import com.fensanix.features.explore.ui.viewmodel.LinesViewState
import com.fensanix.framework.di.FrameworkModule
import com.fensanix.moose.MooseTest
import com.fensanix.moose.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class LineChoiceTest : MooseTest() {

    /**
     * JSON for one line whose self link is the relative line path.
     */
    private fun json(id: String, name: String) = """{"id": "$id", "name": "$name", "_links": {"self": {"href": "/network/operators/op/lines/$id"}}}"""

    /**
     * The same line as a model. Its link is absolute against the stub server, where the tests
     * serve answers for these lines.
     */
    private fun line(id: String, name: String) = Line(id, name, links = LineLinks(Link(server.url("/network/operators/op/lines/$id").toString())))

    // As the explore graph builds it.
    private fun viewModel() = LineSelectionViewModel_Factory_Factory.newInstance(
        NewLinesRepository_Factory.newInstance(
            halRetrofit().create(LinesApiService::class.java),
            CoreDataModule_ProvidesSearchApiServiceFactory.providesSearchApiService(CoreDataModule(), halRetrofit()),
            jsonApiRetrofit().create(ServicesApiService::class.java),
            FrameworkModule().providesSharedAppScope()
        ),
        component().favouritesRepository()
    ).create(SavedStateHandle())

    @Test
    fun withoutFavouritesTheStateStaysEmptyAndASearchListsItsLines() {
        // One search succeeds with line X1 and one fails with 503.
        on("GET /search/lines?q=x", """{"_embedded": {"lines": [${json("x1", "X1")}]}}""")
        on("GET /search/lines?q=down", 503)
        val model = viewModel()
        waitFor()
        // With no favourites, the state is still the default one after start-up.
        assertEquals(LinesViewState(), model.viewState)

        model.search("x")
        // isSearching turns on as soon as search is called, before any answer arrives.
        assertTrue(model.viewState.isSearching)
        waitFor(300) { !model.viewState.isSearching }
        assertEquals(listOf("X1"), model.viewState.searchResults!!.map { it.name })

        model.search("down")
        waitFor(300) { !model.viewState.isSearching }
        // The failure is kept in the state along with its HTTP code.
        assertEquals(503, model.viewState.error!!.error.code)
    }

    @Test
    fun theFavouritesComeBackSortedAndABlankQueryReturnsToThem() {
        on("GET /network/operators/op/lines/2", json("2", "Two"))
        on("GET /network/operators/op/lines/1", json("1", "One"))
        on("GET /search/lines?q=o", """{"_embedded": {"lines": [${json("1", "One")}]}}""")
        // Two is favourited first, so the order asserted below comes from the model and not from
        // insertion order.
        component().favouritesRepository().apply {
            favourite(line("2", "Two"))
            favourite(line("1", "One"))
        }
        val model = viewModel()
        // favourites stays null until the favourite lines have been fetched.
        waitFor { model.viewState.favourites != null }
        assertEquals(listOf("One", "Two"), model.viewState.favourites!!.map { it.name })

        model.search("o")
        waitFor(300) { model.viewState.searchResults != null }
        // A blank query clears the results and the query, and leaves the favourites in place.
        model.search(" ")
        waitFor { model.viewState.searchResults == null }
        assertNull(model.viewState.query)
        assertEquals(2, model.viewState.favourites!!.size)
    }

    @Test
    fun theDialogFiltersTheLinesFavouritesATappedOneAndHandsBackTheFavouritesOnDismiss() {
        val one = line("1", "Line 1")
        val two = line("2", "Line 2")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var tapped: Pair<Line, Boolean>? = null
        var dismissed: List<Line>? = null
        val dialog = FavouriteLinesDialogFragment.newInstance(arrayListOf(one, two), arrayListOf(one)).apply {
            favouriteCallback = { line, favourite -> tapped = line to favourite }
            dismissListener = { dismissed = it.toList() }
        }
        dialog.show(activity.supportFragmentManager, "t")
        waitFor()
        val view = dialog.requireView()
        val recycler = view.findViewById<RecyclerView>(R.id.recycler)
        assertEquals(2, recycler.adapter!!.itemCount)

        view.findViewById<EditText>(R.id.filter_text).setText("2")
        assertEquals(1, recycler.adapter!!.itemCount)
        assertFalse(view.findViewById<android.view.View>(R.id.no_results).isShown)
        assertTrue(view.findViewById<android.view.View>(R.id.action_clear).isShown)

        // Measure and layout give the recycler its rows, since findViewHolderForAdapterPosition
        // returns null before layout.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 500, 1000)
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(two to true, tapped)

        view.findViewById<EditText>(R.id.filter_text).setText("none")
        // A filter that matches no line shows the no-results view.
        assertTrue(view.findViewById<android.view.View>(R.id.no_results).isShown)

        dialog.dismiss()
        waitFor()
        assertEquals(listOf(one, two), dismissed)
    }
}
