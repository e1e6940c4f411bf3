/*
 * Binds each search-result view holder straight into a themed parent, with no list or screen, and
 * reads back texts, visibilities and icon resources through its view binding. Rebinding the same
 * holder with less data checks that a row drops what an earlier bind showed, which matters because
 * recycled rows are bound again. The header test counts callback calls to check which click
 * reaches which callback.
 */
package com.fensanix.features.omni_search

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.fensanix.api.features.network.TransportMode
import com.fensanix.api.features.network.lines.Line
import com.fensanix.api.features.network.stops.Stop
import com.fensanix.api.features.search.SearchPlace
import com.fensanix.api.features.search.SearchPlaceLinks
import com.fensanix.api.provider.ContextLocaleProvider
import com.fensanix.features.omni_search.databinding.ListOmniSearchHeaderBinding
import com.fensanix.features.omni_search.databinding.ListOmniSearchResultBinding
import com.fensanix.features.omni_search.ui.adapter.viewholder.HeaderViewHolder
import com.fensanix.features.omni_search.ui.adapter.viewholder.LineViewHolder
import com.fensanix.features.omni_search.ui.adapter.viewholder.PlaceViewHolder
import com.fensanix.locales.AppLocale
import com.fensanix.TestFrameworkApplication
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestFrameworkApplication::class)
class ResultRowsTest {
    private val app: TestFrameworkApplication = ApplicationProvider.getApplicationContext()
    /**
     * Themed with PassengerTheme so that the inflated rows can resolve the app's theme attributes.
     */
    private val parent = FrameLayout(ContextThemeWrapper(app, com.fensanix.R.style.PassengerTheme))

    @Before
    fun locale() {
        // AppLocale's provider is shared global state, so it is set before each test.
        AppLocale.localeProvider = ContextLocaleProvider(app)
    }

    /**
     * Robolectric records the resource id a drawable was created from, so the icon can be compared
     * with R.drawable ids.
     */
    private val ListOmniSearchResultBinding.iconRes get() = shadowOf(resultIcon.drawable).createdFromResId

    @Test
    fun placeRowsShowNameLocalityDistanceAndTheIconOfTheirKind() {
        val stop = PlaceViewHolder(parent)
        val binding = ListOmniSearchResultBinding.bind(stop.itemView)
        // The distance string "250" shows as metres, and a ferry stop takes the ferry icon.
        stop.bind(SearchPlace("High St", "Town", "250", SearchPlaceLinks(Stop(stopType = TransportMode.Ferry))), false)
        assertEquals("High St", binding.resultTitle.text.toString())
        assertEquals("Town", binding.resultBody.text.toString())
        assertEquals("250 m", binding.resultDistance.text.toString())
        assertEquals(R.drawable.ic_ferry_outline, binding.iconRes)

        // With no locality or distance, both fields are hidden; a tram stop uses the rail icon.
        stop.bind(SearchPlace("Park", links = SearchPlaceLinks(Stop(stopType = TransportMode.Tram))), false)
        assertFalse(binding.resultBody.isShown || binding.resultDistance.visibility == View.VISIBLE)
        assertEquals(R.drawable.ic_rail_outline, binding.iconRes)

        // A place without a stop gets the location icon. As a favourite it gets the favourite icon
        // instead, and 1500 shows as 1.5 km.
        stop.bind(SearchPlace("Park", distance = "1500"), false)
        assertEquals(R.drawable.ic_search_location, binding.iconRes)
        stop.bind(SearchPlace("Park", distance = "1500"), true)
        assertEquals("1.5 km", binding.resultDistance.text.toString())
        assertEquals(R.drawable.ic_favourite_on, binding.iconRes)
    }

    @Test
    fun lineRowsShowTheTimetableIconUnlessFavourite() {
        val row = LineViewHolder(parent)
        val binding = ListOmniSearchResultBinding.bind(row.itemView)
        // A line's description fills the body, and its icon is the timetable one.
        row.bind(Line(name = "Airport", description = "via centre"), false)
        assertEquals("Airport", binding.resultTitle.text.toString())
        assertEquals("via centre", binding.resultBody.text.toString())
        assertEquals(R.drawable.ic_nav_timetables, binding.iconRes)
        // Without a description the body is gone, and a favourite line shows the favourite icon.
        row.bind(Line(name = "Airport"), true)
        assertEquals(View.GONE, binding.resultBody.visibility)
        assertEquals(R.drawable.ic_favourite_on, binding.iconRes)
    }

    @Test
    fun theHeaderShowsOneLocationRowByStateAndNothingWhenPermissionIsDenied() {
        val header = HeaderViewHolder(parent)
        val binding = ListOmniSearchHeaderBinding.bind(header.itemView)
        // Visibility of the search row, the permission prompt and the progress bar, in that order.
        val shown = { listOf(binding.locationSearch.root, binding.locationPromptContainer, binding.locationProgress).map { it.visibility == View.VISIBLE } }
        var results = 0
        var prompts = 0

        // Enabled with a location shows only the my-location row; its click counts one result.
        header.bind(locationEnabled = true, hasLocation = true, permissionCallback = { prompts++ }, resultCallback = { results++ })
        assertEquals(listOf(true, false, false), shown())
        binding.locationSearch.root.performClick()
        assertEquals("My location", binding.locationSearch.resultTitle.text.toString())

        // With the defaults only the prompt shows; its click counts one permission request.
        header.bind(permissionCallback = { prompts++ }, resultCallback = { results++ })
        assertEquals(listOf(false, true, false), shown())
        binding.locationPromptContainer.performClick()

        // Enabled but with no location yet shows progress. The no-op callbacks leave both counts
        // at one.
        header.bind(locationEnabled = true, permissionCallback = {}, resultCallback = {})
        assertEquals(listOf(false, false, true), shown())
        assertEquals(1 to 1, results to prompts)

        // A fresh holder, so no listener left by the binds above can affect the check that a
        // denied permission shows neither the row nor progress and leaves the row unclickable.
        val denied = HeaderViewHolder(parent)
        val deniedBinding = ListOmniSearchHeaderBinding.bind(denied.itemView)
        denied.bind(locationEnabled = true, hasLocation = true, permissionDenied = true, permissionCallback = {}, resultCallback = {})
        assertFalse(deniedBinding.locationSearch.root.visibility == View.VISIBLE || deniedBinding.locationProgress.visibility == View.VISIBLE)
        assertTrue(!deniedBinding.locationSearch.root.hasOnClickListeners())
    }
}
