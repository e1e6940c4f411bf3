/*
 * Robolectric tests for the events feature over the app's Dagger graph. Each test first rebuilds
 * the events component, then works through one area in turn: the UI modules it exposes (menu
 * items, deep links and detail intents), the rewards screen against canned HTTP responses
 * (listing, search filtering, the empty state, and the error wall with retry), and the event and
 * attraction list rows bound directly through their view holders.
 */
package com.fensanix.events

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.net.Uri
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.fensanix.api.features.content.Attraction
import com.fensanix.api.features.content.Event
import com.fensanix.api.features.content.Reward
import com.fensanix.api.features.content.StringValue
import com.fensanix.api.features.content.WhatsOnImage
import com.fensanix.api.features.content.WhatsOnLocalDate
import com.fensanix.core.ui.delegate.PicassoDelegate
import com.fensanix.di.AppApiModule
import com.fensanix.events.di.DaggerEventsComponent
import com.fensanix.features.attractions.ui.activity.WhatsOnActivity
import com.fensanix.features.attractions.ui.activity.WhatsOnDetailsActivity
import com.fensanix.features.attractions.ui.adapter.viewholder.AttractionViewHolder
import com.fensanix.features.attractions.ui.adapter.viewholder.EventViewHolder
import com.fensanix.features.common.adapter.WhatsOnAdapter
import com.fensanix.features.rewards.ui.activity.RewardsActivity
import com.fensanix.framework.ui.navigationdrawer.model.FeatureMenuItem
import com.fensanix.locales.str
import com.fensanix.moose.MooseTest
import net.callumtaylor.geojson.Point
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric

class EventsTest : MooseTest() {

    /**
     * Canned body for `GET /content/rewards`. Only r1 (via "Bus Stop Cafe") and r3 (via "bus
     * tours") contain "bus" in some case, so a "bus" search must leave exactly those two.
     */
    private val rewards = """[
        {"id": "r1", "title": "Free coffee at the Bus Stop Cafe", "partner": "Bus Stop Cafe"},
        {"id": "r2", "title": "Two for one at the museum", "partner": "City Museum"},
        {"id": "r3", "title": "10% off bus tours", "partner": "Open Top Tours"}]"""

    @Before
    fun buildGraph() {
        // The component is rebuilt before every test from the app's own modules, so no test sees
        // providers or state from an earlier one.
        app.eventsComponent = DaggerEventsComponent.builder().context(app).framework(app.frameworkModule)
            .config(app.configModule).api(AppApiModule()).events(app.initEventsModule()).build()
    }

    /**
     * `setup()` runs create, start and resume, so the screen is laid out and has begun loading
     * when it is returned.
     */
    private fun rewardsScreen() = Robolectric.buildActivity(RewardsActivity::class.java).setup().get()

    /**
     * The cast throws if the list holds another adapter type, which also pins the rewards list to
     * `WhatsOnAdapter`.
     */
    private val RewardsActivity.rows get() = binding.rewards.adapter as WhatsOnAdapter

    @Test
    fun theGraphAnswersItsUiModules() {
        val events = app.eventsComponent!!
        // Two calls return the same instance, so the component hands out a single rewards UI
        // module rather than a new one per call.
        assertSame(events.rewardsUiModule(), events.rewardsUiModule())
        assertEquals(WhatsOnActivity::class.java, events.attractionsUiModule().entryClass)
        assertEquals(R.id.menu_whats_on, (events.attractionsUiModule().navigationItem() as FeatureMenuItem).id)

        val rewardsUi = events.rewardsUiModule()
        val item = rewardsUi.navigationItem() as FeatureMenuItem
        // The rewards menu entry has order 70, which sets its place among the drawer's feature
        // items.
        assertEquals(70, item.order)
        assertEquals(RewardsActivity::class.java, item.activity)
        // A `/rewards/...` link resolves to an intent for `RewardsActivity`, while an unrelated
        // path gives null so the link is left for other handlers.
        assertEquals(RewardsActivity::class.java.name, rewardsUi.handleDeepLink(app, Uri.parse("https://app.example/rewards/42"))?.component?.className)
        assertNull(rewardsUi.handleDeepLink(app, Uri.parse("https://app.example/tickets")))

        val details = rewardsUi.createRewardDetailsIntent(app, Reward("r1", "Free coffee"))
        assertEquals(WhatsOnDetailsActivity::class.java.name, details.component?.className)
        assertEquals("Free coffee", details.getParcelableExtra("content", Reward::class.java)?.title)
        // The user's location is added as an extra only when one is passed; without it the intent
        // carries no "user_location" at all.
        assertFalse(details.hasExtra("user_location"))
        assertTrue(rewardsUi.createRewardDetailsIntent(app, Reward(), Location("gps")).hasExtra("user_location"))
    }

    @Test
    fun theRewardsScreenListsTheRewardsAndFiltersThem() {
        on("GET /content/rewards", rewards)
        val screen = rewardsScreen()
        waitFor { screen.rows.itemCount == 3 }
        assertTrue(screen.binding.rewards.isShown)
        assertFalse(screen.binding.emptyView.isShown)

        val search = screen.toolbar!!.menu.findItem(R.id.action_search).actionView as SearchView
        // With `submit` false the list narrows as the query text changes, without waiting for a
        // search to be submitted.
        search.setQuery("bus", false)
        assertEquals(listOf("r1", "r3"), (0 until screen.rows.itemCount).map { (screen.rows.getItem(it) as Reward).id })
    }

    @Test
    fun anEmptyListShowsTheEmptyViewAndAFailureTheErrorWallWithRetry() {
        on("GET /content/rewards", "[]")
        val empty = rewardsScreen()
        // An empty list never changes the item count, so the wait uses the request count plus the
        // progress bar going away as its sign that loading has finished.
        waitFor { count("GET /content/rewards") == 1 && !empty.binding.progressBar.isShown }
        assertTrue(empty.binding.emptyView.isShown)
        assertFalse(empty.binding.rewards.isShown)

        // Each call to `rewardsScreen()` starts a new activity, which makes a fresh request
        // against the newly registered 503 response.
        on("GET /content/rewards", 503)
        val failed = rewardsScreen()
        waitFor { failed.binding.errorView.isShown }
        // The error wall holds the message at child 0 and the retry control at child 1, which the
        // retry step below clicks.
        assertEquals("refused", (failed.binding.errorView.getChildAt(0) as TextView).text.toString())
        assertFalse(failed.binding.rewards.isShown)
        assertFalse(failed.binding.emptyView.isShown)

        // The failing response is replaced before retrying, so the retry's request returns the
        // three rewards and the wall gives way to the list.
        on("GET /content/rewards", rewards)
        failed.binding.errorView.getChildAt(1).performClick()
        waitFor { failed.rows.itemCount == 3 }
        assertTrue(failed.binding.rewards.isShown)
        assertFalse(failed.binding.errorView.isShown)
    }

    /**
     * Inflates a row layout under the app theme so themed attributes resolve. It passes a
     * throwaway parent for layout params without attaching the view.
     */
    private fun row(layout: Int) = ContextThemeWrapper(app, R.style.PassengerTheme).let { LayoutInflater.from(it).inflate(layout, FrameLayout(it), false) }

    @Test
    fun anEventRowShowsItsDateAndPriceAndWhereItIs() {
        val free = EventViewHolder(PicassoDelegate(app), row(R.layout.list_event))
        // 2024-03-05 is a Tuesday, giving "Tue", "05" and "Mar". A price of "0.00" shows the free
        // string. With no attraction, the location line falls back to the event title, and with a
        // null user location the distance is hidden.
        free.bind(Event(titles = listOf(StringValue("Jazz night")), datesFrom = listOf(WhatsOnLocalDate("2024-03-05")),
            prices = listOf(StringValue("0.00"))), "", null)
        val view = free.itemView
        assertEquals("Tue", view.findViewById<TextView>(R.id.event_date_day_week).text)
        assertEquals("05", view.findViewById<TextView>(R.id.event_date_day).text)
        assertEquals("Mar", view.findViewById<TextView>(R.id.event_date_month).text)
        assertEquals(str(R.string.events_price_free), view.findViewById<TextView>(R.id.event_price_from).text)
        assertEquals("Jazz night", view.findViewById<TextView>(R.id.event_location).text)
        assertEquals(View.GONE, view.findViewById<View>(R.id.event_distance).visibility)

        val held = EventViewHolder(PicassoDelegate(app), row(R.layout.list_event))
        // GeoJSON points take longitude first, so the castle is at latitude 51.48, longitude -0.6.
        // That is 0.02° of latitude from the user at 51.5, about 0.02 × 111.2 ≈ 2.22 km, shown as
        // "2.2 km".
        val castle = Attraction(titles = listOf(StringValue("Castle")), locations = listOf(Point(-0.6, 51.48)))
        held.bind(Event(titles = listOf(StringValue("Fair")), prices = listOf(StringValue("12.50")), attraction = castle), "", Location("gps").apply {
            latitude = 51.5
            longitude = -0.6
        })
        // A non-zero price uses the "from" format with the raw price string. The location line
        // shows the attraction's title instead of the event's.
        assertEquals(str(R.string.events_price_from, "12.50"), held.itemView.findViewById<TextView>(R.id.event_price_from).text)
        assertEquals("Castle", held.itemView.findViewById<TextView>(R.id.event_location).text)
        assertEquals("2.2 km", held.itemView.findViewById<TextView>(R.id.event_distance).text)
    }

    @Test
    fun aRowBoundAgainToOneWithoutPictureOrDatesShowsThePlaceholderAndNoDates() {
        val event = EventViewHolder(PicassoDelegate(app), row(R.layout.list_event))
        event.bind(Event(titles = listOf(StringValue("Fair")), images = listOf(WhatsOnImage("http://127.0.0.1:1/fair.png")),
            datesFrom = listOf(WhatsOnLocalDate("2024-03-05"))), "", null)
        // The red drawable stands for an image left over from the first bind. Rebinding must
        // replace it, not keep it, when the new event has no image.
        val eventImage = event.itemView.findViewById<ImageView>(R.id.event_image).apply { setImageDrawable(ColorDrawable(Color.RED)) }
        event.bind(Event(titles = listOf(StringValue("Jazz night"))), "", null)
        // Without an image, an event row shows a flat `GradientDrawable` placeholder. Its colour
        // differs from the one attraction rows use below.
        assertEquals(0xFF78909C.toInt(), (eventImage.drawable as GradientDrawable).color!!.defaultColor)
        // All four date fields must be blanked on rebind, since the previous event's dates would
        // otherwise stay visible in a recycled row.
        listOf(R.id.event_date_day_week, R.id.event_date_day, R.id.event_date_month, R.id.event_expanded_date).forEach {
            assertEquals("", event.itemView.findViewById<TextView>(it).text.toString())
        }

        val attraction = AttractionViewHolder(PicassoDelegate(app), row(R.layout.list_attraction))
        attraction.bind(Attraction(titles = listOf(StringValue("Castle")), images = listOf(WhatsOnImage("http://127.0.0.1:1/castle.png"))), "", null)
        val attractionImage = attraction.itemView.findViewById<ImageView>(R.id.attraction_image).apply { setImageDrawable(ColorDrawable(Color.RED)) }
        attraction.bind(Attraction(titles = listOf(StringValue("Pier"))), "", null)
        assertEquals(0xFF90A4AE.toInt(), (attractionImage.drawable as GradientDrawable).color!!.defaultColor)
    }

    @Test
    fun anAttractionRowWithoutPictureOrLocationSaysSoAndHidesTheDistance() {
        val holder = AttractionViewHolder(PicassoDelegate(app), row(R.layout.list_attraction))
        // The query "cas" is passed in, yet the title is read back as the full "Castle". The
        // attraction has no image, so the image gets the "unavailable" content description, and no
        // location, so the distance is hidden.
        holder.bind(Attraction(titles = listOf(StringValue("Castle"))), "cas", null)
        assertEquals("Castle", holder.itemView.findViewById<TextView>(R.id.attraction_title).text.toString())
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.attraction_distance).visibility)
        assertEquals(str(R.string.content_description_attraction_image_unavailable),
            holder.itemView.findViewById<View>(R.id.attraction_image).contentDescription)
    }
}
