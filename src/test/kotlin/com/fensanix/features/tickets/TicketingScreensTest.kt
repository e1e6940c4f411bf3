/*
 * Runs the ticketing screens in Robolectric against the TicketsTest server stubs, starting
 * activities through the module's intents and polling with waitFor. The tests cover the signed-in
 * ticket list and its card states, a failed ticket load, the signed-out topups list, an empty and
 * a missing category, the operator details screen, and the ticket toolbar presenter. One test
 * builds TopupListAdapter without an activity, to check which row types it shows when a location
 * filter is set. Row types are compared through list.types, and bound rows are reached through
 * boundRow.
 */
package com.fensanix.features.tickets

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.api.features.common.ApiGroup
import com.fensanix.api.features.common.Operator
import com.fensanix.api.features.ticketing.tickets.TopupCategory
import com.fensanix.api.features.ticketing.tickets.UserTicket
import com.fensanix.api.serialiser.JsonConverter
import com.fensanix.boundRow
import com.fensanix.features.tickets.ui.view.presenter.ToolbarPresenter
import com.fensanix.puffin.databinding.IncludeTicketToolbarBinding
import net.callumtaylor.geojson.Point
import com.fensanix.features.tickets.ui.activity.OperatorDetailsActivity
import com.fensanix.features.tickets.ui.activity.TicketingActivity
import com.fensanix.features.tickets.ui.activity.TopupsListActivity
import com.fensanix.features.tickets.ui.adapter.TopupListAdapter
import com.fensanix.features.tickets.ui.fragment.TopupsListFragment
import com.fensanix.features.tickets.ui.fragment.UserTicketListFragment
import com.fensanix.features.tickets.ui.view.UserTicketView
import com.fensanix.puffin.R
import com.fensanix.puffin.databinding.ActivityOperatorDetailsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class TicketingScreensTest : TicketsTest() {

    /**
     * A remainingQuantity of 0 makes a ticket unavailable; an activated ticket gets a fixed
     * activation date, and an inactive one gets null.
     */
    private fun ticket(id: String, activated: Boolean, available: Int = 1) = """{"id": "$id", "expiry": "2030-06-01T10:00:00Z",
        "activationDate": ${if (activated) "\"2024-06-01T09:00:00Z\"" else "null"}, "purchaseDate": "2024-05-01T09:00:00Z",
        "purchaseExpiry": null, "purchasePrice": 250, "originalQuantity": 1, "remainingQuantity": $available,
        "_embedded": {"topup": {"name": "Day Saver $id"}, "coverage": {"name": "Zone A"}, "passenger_classes": [{"id": "a", "quantity": 1, "name": "Adult"}]}}"""

    /**
     * Opens the ticketing screen carried through create, start and resume.
     */
    private fun ticketing() = Robolectric.buildActivity(TicketingActivity::class.java, puffin.ticketsUiModule().createTicketingIntent(app)).setup().get()

    @Test
    fun aSignedInUserWithTicketsSeesTheirCardsActiveFirstAndUnavailableOnesDimmed() {
        signIn()
        // The inactive, used-up t2 comes first from the server, yet the active t1 is expected at
        // row 0.
        on("GET /user/tickets", """{"_embedded": {"user_tickets": [${ticket("t2", false, 0)}, ${ticket("t1", true)}]}}""")
        val activity = ticketing()
        waitFor(100) { activity.supportFragmentManager.findFragmentById(R.id.fragment_holder) is UserTicketListFragment }
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        waitFor(100) { list.adapter!!.itemCount == 5 }
        val card = { position: Int -> list.boundRow(position).findViewById<UserTicketView>(R.id.user_ticket) }

        val active = card(0)
        // The card's content description begins with the topup name and then the status.
        assertTrue(active.testContentDescription().toString().startsWith("Day Saver t1 Active"))
        assertEquals("View ticket", active.findViewById<TextView>(R.id.action_activate).text.toString())
        assertEquals("1x Adult", active.findViewById<TextView>(R.id.class_name).text.toString())
        val unavailable = card(1)
        assertEquals(View.VISIBLE, unavailable.findViewById<View>(R.id.unavailable_banner).visibility)
        // The unavailable card's status banner is dimmed to 0.4 alpha.
        assertEquals(0.4f, unavailable.findViewById<View>(R.id.status_banner).alpha)
        assertEquals("Unavailable", unavailable.findViewById<TextView>(R.id.ticket_status).text.toString())
    }

    @Test
    fun aFailedTicketRefreshWithNoTicketsKeepsTheErrorOnScreen() {
        signIn()
        // The ticket load fails with 500 while topups still answer.
        on("GET /user/tickets", 500)
        on("GET /ticketing/topups", """{"_embedded": {"topup": []}, "_links": {"ticketingTopupCategory": [{"self": "/ticketing/categories/city", "name": "City"}]}}""")
        val screen = ticketing().binding
        waitFor(100) { screen.errorView.visibility == View.VISIBLE }
        // A second wait checks that no later work hides the error again.
        waitFor(100)
        assertEquals(View.VISIBLE, screen.errorView.visibility)
        assertEquals(View.GONE, screen.fragmentHolder.visibility)
    }

    @Test
    fun aSignedOutUserSeesTheTopupsWithTheSignInPromptAndTheRedeemRow() {
        on("GET /ticketing/topups", """{"_embedded": {"topup": []}, "_links": {"ticketingTopupCategory": [{"self": "/ticketing/categories/city", "name": "City"}]}}""")
        val activity = ticketing()
        waitFor(100) { activity.supportFragmentManager.findFragmentById(R.id.fragment_holder) is TopupsListFragment }
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        waitFor(100) { list.adapter!!.itemCount > 0 && list.findViewHolderForAdapterPosition(0) != null }

        // One category gives rows in this order: user header, voucher redeem, the category,
        // feedback.
        assertEquals(listOf(TopupListAdapter.TYPE_USER_HEADER, TopupListAdapter.TYPE_VOUCHER_REDEEM, TopupListAdapter.TYPE_CATEGORY, TopupListAdapter.TYPE_FEEDBACK), list.types)
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.no_user).visibility)

        // Row 2 is the category; its click passes the category's self link as EXTRA_HREF.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(TopupsListActivity::class.java.name, opened.component?.className)
        assertEquals("/ticketing/categories/city", opened.getStringExtra(TopupsListActivity.EXTRA_HREF))
    }

    @Test
    fun anEmptyCategorySaysSoAndOneThatIsGoneReturnsToTicketing() {
        on("GET /ticketing/categories/empty", """{"_embedded": {"topup": []}}""")
        on("GET /ticketing/categories/gone", 404)
        val empty = Robolectric.buildActivity(TopupsListActivity::class.java, puffin.ticketsUiModule().createTopupsIntent(app, "ticketing/categories/empty")).setup().get()
        waitFor(100) { empty.findViewById<View>(R.id.empty_view).visibility == View.VISIBLE }
        assertEquals(View.GONE, empty.findViewById<View>(R.id.recycler).visibility)

        val gone = Robolectric.buildActivity(TopupsListActivity::class.java, puffin.ticketsUiModule().createTopupsIntent(app, "ticketing/categories/gone")).setup().get()
        // A 404 ends the category screen: it finishes, shows a toast and starts TicketingActivity.
        waitFor(100) { gone.isFinishing }
        assertEquals("refused", ShadowToast.getTextOfLatestToast())
        assertEquals(TicketingActivity::class.java.name, shadowOf(gone).nextStartedActivity.component?.className)
    }

    @Test
    fun theOperatorScreenDialsItsNumberAndClosesWithoutAnOperator() {
        // No email is given, so the email row is hidden.
        val operator = Operator(name = "Metro Buses", blurb = "Local buses", phoneNumber = "0113 123 4567")
        val activity = Robolectric.buildActivity(OperatorDetailsActivity::class.java, puffin.ticketsUiModule().createOperatorDetailsIntent(app, operator)).setup().get()
        val screen = ActivityOperatorDetailsBinding.bind((activity.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0))
        assertEquals("Metro Buses", activity.title)
        assertEquals(View.GONE, screen.contactEmailContainer.visibility)
        assertEquals("0113 123 4567", screen.contactNumberTitle.text.toString())

        screen.contactNumberContainer.performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The spaces in "0113 123 4567" are dropped from the dial URI.
        assertEquals(Uri.parse("tel:01131234567"), dial.data)

        // Without an operator extra, the screen finishes as soon as it is set up.
        assertTrue(Robolectric.buildActivity(OperatorDetailsActivity::class.java, Intent(app, OperatorDetailsActivity::class.java)).setup().get().isFinishing)
    }

    @Test
    fun aLocationPutsTheThreeNearestCategoriesFirstAndTheExpanderShowsTheRest() {
        val adapter = TopupListAdapter(puffin.picassoDelegate())
        // A real RecyclerView with a layout manager, so rows can be created and bound outside any
        // activity.
        val list = RecyclerView(app).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(app); this.adapter = adapter }
        // Every category sits at longitude -1.5, so distance from 53.8 depends only on latitude: B
        // is 0.01 away, D 0.02, C 0.05 and A 0.1. The nearest three are therefore B, D and C.
        fun category(name: String, lat: Double) = TopupCategory(self = "/c/$name", name = name, location = Point(-1.5, lat))
        adapter.setTopups(_favourites = emptyList(), _topups = emptyList(), _categories = listOf(category("A", 53.9), category("B", 53.81), category("C", 53.85), category("D", 53.82)))
        adapter.locationFilter = Location("test").apply { latitude = 53.8; longitude = -1.5 }
        val nearest = List(3) { TopupListAdapter.TYPE_CATEGORY }
        // Before expanding: three nearest rows, the expander, four TYPE_NONE rows where the full A
        // to Z list is hidden, then feedback.
        assertEquals(nearest + TopupListAdapter.TYPE_ACTION_EXPAND + List(4) { TopupListAdapter.TYPE_NONE } + TopupListAdapter.TYPE_FEEDBACK, list.types)

        // Creates and binds the expander by hand at position 3, where it sits after the three
        // nearest rows.
        val expander = adapter.createViewHolder(list, TopupListAdapter.TYPE_ACTION_EXPAND).also { adapter.bindViewHolder(it, 3) }
        assertEquals("Show all A to Z", expander.itemView.findViewById<TextView>(R.id.action_expand).text.toString())
        expander.itemView.performClick()
        // After the click, the four hidden rows become category rows.
        assertEquals(nearest + TopupListAdapter.TYPE_ACTION_EXPAND + List(4) { TopupListAdapter.TYPE_CATEGORY } + TopupListAdapter.TYPE_FEEDBACK, list.types)

        // Grouped categories stay under their own headings after the expander
        adapter.setTopups(_favourites = emptyList(), _topups = emptyList(), _categories = emptyList(), _grouped = listOf(
            ApiGroup(name = "Zone A") to listOf(category("A", 53.9), category("B", 53.81)),
            ApiGroup(name = "Zone B") to listOf(category("C", 53.85), category("D", 53.82))))
        // Each group is one heading followed by its two categories.
        val group = listOf(TopupListAdapter.TYPE_CATEGORY_HEADER, TopupListAdapter.TYPE_CATEGORY, TopupListAdapter.TYPE_CATEGORY)
        assertEquals(nearest + TopupListAdapter.TYPE_ACTION_EXPAND + group + group + TopupListAdapter.TYPE_FEEDBACK, list.types)
        // Rows 0 to 2 are the nearest, 3 is the expander, 4 to 6 are Zone A with A and B, and 7 is
        // the Zone B heading, followed by C and D at 8 and 9.
        assertEquals("Zone B", (list.boundRow(7) as TextView).text.toString())
        assertEquals(listOf("C", "D"), (8..9).map { list.boundRow(it).findViewById<TextView>(R.id.category_title).text.toString() })
    }

    @Test
    fun theTicketToolbarShowsItsCoverageOverAWatermarkAndGoesBack() {
        var back = false
        // An inflater taken from a real ticketing activity gives the layout a themed context.
        val toolbar = IncludeTicketToolbarBinding.inflate(android.view.LayoutInflater.from(ticketing()))
        // Parses the helper's JSON with the app's own Moshi setup, so the presenter gets a
        // UserTicket built the way the app builds it.
        val ticket = com.squareup.moshi.Moshi.Builder().let(JsonConverter::getMoshi).adapter(UserTicket::class.java).fromJson(ticket("t1", true))!!
        ToolbarPresenter()(toolbar, 360, ticket) { back = true }
        assertEquals("Zone A", toolbar.ticketCoverage.text.toString())
        // The watermark background is drawn at the 360 width passed to the presenter.
        assertEquals(360, (toolbar.ticketToolbar.background as BitmapDrawable).bitmap.width)
        // The back button calls the lambda handed to the presenter.
        toolbar.ticketToolbarBack.performClick()
        assertTrue(back)
    }
}
