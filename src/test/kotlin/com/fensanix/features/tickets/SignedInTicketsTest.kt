/*
 * Tests the ticket screens and subscriptions as a signed-in user, using the TicketsTest base for
 * sign-in, server stubs, waiting and recorded requests. The first test goes from the ticket list
 * to one ticket's screen, steps through activation (cancel, a refused call, then a successful one)
 * and checks the stored status and the list after it resumes. The second calls the subscriptions
 * repository directly and checks that every request carries the user's bearer token.
 */
package com.fensanix.features.tickets

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.api.features.ticketing.tickets.UserTicket
import com.fensanix.boundRow
import com.fensanix.boundRows
import com.fensanix.features.subscriptions.api.repository.SubscriptionsRepository
import com.fensanix.features.tickets.ui.activity.TicketActivity
import com.fensanix.features.tickets.ui.activity.TicketingActivity
import com.fensanix.features.tickets.ui.view.UserTicketView
import com.fensanix.puffin.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SignedInTicketsTest : TicketsTest() {

    /**
     * When activated is null, activationDate is a JSON null and the ticket gets an activate link;
     * for example ticket("t1", null) links to /user/tickets/t1/activate. When a date is given it
     * is quoted and _links stays empty. The single passenger class has quantity 2, which the
     * screen shows as "2x Adult".
     */
    private fun ticket(id: String, activated: String?) = """{"id": "$id", "expiry": "2030-06-01T10:00:00Z",
        "activationDate": ${activated?.let { "\"$it\"" }}, "purchaseDate": "2024-05-01T09:00:00Z", "purchaseExpiry": null,
        "purchasePrice": 250, "originalQuantity": 1, "remainingQuantity": 1,
        "_links": {${if (activated == null) "\"activate\": {\"href\": \"/user/tickets/$id/activate\"}" else ""}},
        "_embedded": {"topup": {"name": "Day $id", "description": "All day"}, "coverage": {"name": "Zone A"},
        "passenger_classes": [{"id": "a", "quantity": 2, "name": "Adult"}]}}"""

    private fun TicketActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun TicketActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun aCardOpensItsTicketWhichActivatesOnceConfirmed() {
        // Signed in first, so the requests below carry the "Bearer t-1" token asserted later.
        signIn()
        on("GET /user/tickets", """{"_embedded": {"user_tickets": [${ticket("t1", null)}, ${ticket("t2", "2024-06-01T09:00:00Z")}]}}""")
        val controller = Robolectric.buildActivity(TicketingActivity::class.java, puffin.ticketsUiModule().createTicketingIntent(app)).setup()
        val ticketing = controller.get()
        waitFor(100) { ticketing.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount == 5 }
        val list = ticketing.findViewById<RecyclerView>(R.id.recycler)
        // Sorted, so the check doesn't depend on the order of the cards.
        val statuses = { list.boundRows().mapNotNull { it.findViewById<TextView>(R.id.ticket_status)?.text?.toString() }.sorted() }
        assertEquals(listOf("Activate to travel", "Active"), statuses())
        // The card at row 1 is the inactive t1, as the next screen's title confirms.
        list.boundRow(1).findViewById<UserTicketView>(R.id.user_ticket).performClick()
        val opened = shadowOf(ticketing).nextStartedActivity
        // Pauses and stops the list, so restart().resume() later takes it through its lifecycle
        // again.
        controller.pause().stop()
        assertEquals(TicketActivity::class.java.name, opened.component?.className)

        val screen = Robolectric.buildActivity(TicketActivity::class.java, opened).setup().get()
        waitFor(100) { screen.text(R.id.ticket_name) == "Day t1" }
        assertEquals("Zone A", screen.text(R.id.ticket_coverage))
        assertEquals("All day", screen.text(R.id.ticket_description))
        assertEquals("2x Adult", screen.text(R.id.passenger_classes))
        assertEquals("Activate to travel", screen.text(R.id.activation_warning_title_text))

        // Activate first asks for confirmation; cancel puts the activate button back.
        screen.findViewById<View>(R.id.action_activate).performClick()
        assertTrue(screen.shown(R.id.action_confirm_container) && !screen.shown(R.id.action_activate))
        screen.findViewById<View>(R.id.action_cancel).performClick()
        assertTrue(!screen.shown(R.id.action_confirm_container) && screen.shown(R.id.action_activate))

        // A 409 refusal leaves the ticket stored as Inactive and brings the activate button back.
        on("POST /user/tickets/t1/activate", 409)
        screen.findViewById<View>(R.id.action_activate).performClick()
        screen.findViewById<View>(R.id.action_confirm_activation).performClick()
        waitFor(100) { count("POST /user/tickets/t1/activate") == 1 && screen.shown(R.id.action_activate) }
        assertEquals(UserTicket.Status.Inactive, app.coreDataComponent!!.ticketsDataSource().getTicket("t1")!!.status)

        // Replaces the stub with a success reply whose body is the activated ticket.
        on("POST /user/tickets/t1/activate", ticket("t1", "2025-01-01T09:00:00Z"))
        screen.findViewById<View>(R.id.action_activate).performClick()
        screen.findViewById<View>(R.id.action_confirm_activation).performClick()
        waitFor(100) { screen.text(R.id.activation_warning_title_text) == "Active" }
        assertTrue(!screen.shown(R.id.action_activate) && !screen.shown(R.id.action_confirm_container))
        // The activation call carried the signed-in user's token.
        assertEquals("Bearer t-1", requests.last().getHeader("Authorization"))
        assertEquals(UserTicket.Status.Active, app.coreDataComponent!!.ticketsDataSource().getTicket("t1")!!.status)
        // Back on the list, the card shows the ticket as stored.
        controller.restart().resume()
        // The resumed list shows both tickets as active, read from the stored data.
        waitFor(100) { statuses() == listOf("Active", "Active") }

        // Opening by id shows the already active t2, which has no activate button; back finishes
        // the screen.
        val active = Robolectric.buildActivity(TicketActivity::class.java, puffin.ticketsUiModule().createTicketDetailsIntent(app, "t2")).setup().get()
        waitFor(100) { active.text(R.id.ticket_name) == "Day t2" }
        assertTrue(!active.shown(R.id.action_activate))
        active.findViewById<View>(R.id.ticket_toolbar_back).performClick()
        assertTrue(active.isFinishing)
    }

    @Test
    fun subscriptionsAreListedAndCancelledWithTheSignedInUsersAuthorization() = runBlocking {
        signIn()
        on("GET /user/subscriptions", """[{"id": "s1", "_links": {"self": {"href": "/user/subscriptions/s1"}}}]""")
        on("DELETE /user/subscriptions/s1", "{}")
        val repository = puffin.subscriptionsComponent().subscriptionsRepository()
        // The cast fails unless the first emission lists subscriptions.
        val listed = repository.subscriptionsFlow().first() as SubscriptionsRepository.Result.Subscriptions
        assertTrue(repository.cancelSubscription(listed.subscriptions.single()).first() is SubscriptionsRepository.Result.Success)
        // Both the listing GET and the cancelling DELETE sent the token.
        assertEquals(listOf("Bearer t-1", "Bearer t-1"), requests.filter { it.path!!.startsWith("/user/subscriptions") }.map { it.getHeader("Authorization") })
    }
}
