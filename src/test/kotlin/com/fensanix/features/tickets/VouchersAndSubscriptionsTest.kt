/*
 * Tests voucher redemption, the voucher list and the subscriptions repository against endpoints
 * stubbed with on(...). The redeem screen is built from the intent that the vouchers UI module
 * creates for a code. Tests that need an account call signIn from TicketsTest first. count(...)
 * gives how many requests hit a method and path, which lets a test show that a request was sent or
 * held back.
 */
package com.fensanix.features.tickets

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fensanix.api.features.ticketing.subscriptions.Subscription
import com.fensanix.api.features.ticketing.subscriptions.SubscriptionLinks
import com.fensanix.api.features.common.Link
import com.fensanix.features.subscriptions.api.repository.SubscriptionsRepository
import com.fensanix.features.vouchers.ui.activity.VoucherListActivity
import com.fensanix.features.vouchers.ui.activity.VoucherRedeemActivity
import com.fensanix.puffin.R
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class VouchersAndSubscriptionsTest : TicketsTest() {

    /**
     * Builds the redeem screen from the module's own intent with the code filled in, and takes it
     * through setup so its views exist.
     */
    private fun redeemScreen(code: String) =
        Robolectric.buildActivity(VoucherRedeemActivity::class.java, puffin.vouchersUiModule().createRedeemVoucherIntent(app, code)).setup().get()

    @Test
    fun aSignedOutUserIsAskedToSignInBeforeRedeeming() {
        val activity = redeemScreen("ABCD-EFGH-IJKL")
        waitFor(100)
        // Signed out, the screen shows the authentication view instead of the redeem form.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.authentication_view).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.redeem_container).visibility)
    }

    @Test
    fun aShortCodeDoesNothingAndAValidOneSavesItsTicket() {
        signIn()
        on("POST /user/vouchers/redeem", """{"code": "ABCD-EFGH-IJKL", "_embedded": {"ticket": {"id": "t9", "expiry": "2030-01-01T00:00:00Z",
            "activationDate": null, "purchaseDate": "2024-01-01T00:00:00Z", "purchaseExpiry": null, "purchasePrice": 0,
            "originalQuantity": 1, "remainingQuantity": 1}}}""")
        // The input "abcd efgh ijk" comes back as "ABCD-EFGH-IJK": upper-cased, with hyphens
        // between the groups. It is one character short of the 12-character code that is accepted
        // later.
        val activity = redeemScreen("abcd efgh ijk")
        waitFor(100)
        val code = activity.findViewById<EditText>(R.id.code_input)
        assertEquals("ABCD-EFGH-IJK", code.text.toString())
        activity.findViewById<View>(R.id.redeem_button).performClick()
        waitFor(100)
        // The short code sends no redeem request at all.
        assertEquals(0, count("POST /user/vouchers/redeem"))

        code.setText("ABCD-EFGH-IJKL")
        activity.findViewById<View>(R.id.redeem_button).performClick()
        // Waits for one redeem POST and for ticket "t9", taken from the response's embedded
        // ticket, to be stored in the tickets data source.
        waitFor(100) { count("POST /user/vouchers/redeem") == 1 && app.coreDataComponent!!.ticketsDataSource().getTicket("t9") != null }
        // The code is posted as a form field.
        assertEquals("code=ABCD-EFGH-IJKL", requests.last().body.readUtf8())
        waitFor(100)
        val snackbar = activity.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
        assertEquals("The ticket for this code could not be found", snackbar.text.toString())
    }

    @Test
    fun myVouchersShowTheEmptyStateOrTheList() {
        signIn()
        // The two bodies are answered in turn: the first list screen gets no vouchers and the
        // second gets two.
        on("GET /user/vouchers", """{"_embedded": {"voucher": []}}""",
            """{"_embedded": {"voucher": [{"code": "AAAA-BBBB-CCCC"}, {"code": "DDDD-EEEE-FFFF"}]}}""")
        val none = Robolectric.buildActivity(VoucherListActivity::class.java).setup().get()
        waitFor(100) { none.findViewById<View>(R.id.empty).visibility == View.VISIBLE }
        // The empty state also shows the buy-gift button.
        assertEquals(View.VISIBLE, none.findViewById<View>(R.id.buy_gift).visibility)

        val some = Robolectric.buildActivity(VoucherListActivity::class.java).setup().get()
        waitFor(100) { some.findViewById<View>(R.id.recycler).visibility == View.VISIBLE }
        assertEquals(View.GONE, some.findViewById<View>(R.id.empty).visibility)
        assertEquals(2, some.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler).adapter!!.itemCount)
    }

    @Test
    fun subscriptionsAreCachedUntilAForcedRefreshAndAFailureEmptiesTheCache() = runBlocking {
        on("GET /user/subscriptions", """[{"id": "s1", "_links": {"self": {"href": "/user/subscriptions/s1"}}}]""")
        on("DELETE /user/subscriptions/s1", "{}")
        val repository = puffin.subscriptionsComponent().subscriptionsRepository()
        // The cast fails if the first emission is not a Subscriptions result.
        val loaded = repository.subscriptionsFlow().first() as SubscriptionsRepository.Result.Subscriptions
        assertEquals("s1", loaded.subscriptions.single().id)
        repository.subscriptionsFlow().first()
        // The second collection is served from the cache, so only one GET has been made.
        assertEquals(1, count("GET /user/subscriptions"))

        // A request with fromApi = true forces a new fetch. It is answered by the 500 stub, which
        // gives an Error result and a second GET.
        repository.testRequestTrigger().value = SubscriptionsRepository.Request(fromApi = true)
        on("GET /user/subscriptions", 500)
        assertTrue(repository.subscriptionsFlow().first() is SubscriptionsRepository.Result.Error)
        assertEquals(2, count("GET /user/subscriptions"))
        // After the failed fetch the cache is empty.
        assertTrue(repository.testCached().isEmpty())

        // The cancel request is sent to the subscription's self link as a DELETE.
        val cancelled = repository.cancelSubscription(Subscription("s1", links = SubscriptionLinks(Link("/user/subscriptions/s1")))).first()
        assertTrue(cancelled is SubscriptionsRepository.Result.Success)
        assertEquals(1, count("DELETE /user/subscriptions/s1"))
    }
}
