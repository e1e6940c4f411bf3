package com.fensanix.features.checkout

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.fensanix.api.provider.ContextLocaleProvider
import com.fensanix.core.data.CoreDataTest
import com.fensanix.core.data.di.CoreDataModule
import com.fensanix.core.data.repository.UserRepository
import com.fensanix.di.AppApiModule
import com.fensanix.di.AppConfigModule
import com.fensanix.features.checkout.databinding.FragmentCheckoutBinding
import com.fensanix.features.checkout.databinding.FragmentPaymentResultBinding
import com.fensanix.features.checkout.di.Checkout2Module
import com.fensanix.features.checkout.di.DaggerCheckout2Component
import com.fensanix.features.checkout.ui.activity.CheckoutActivity
import com.fensanix.features.checkout.ui.fragment.CheckoutFragment
import com.fensanix.features.checkout.ui.fragment.PaymentResultFragment
import com.fensanix.framework.di.FrameworkModule
import com.fensanix.framework.util.tracking.FirebaseTracker
import com.fensanix.locales.AppLocale
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.StandInGooglePay
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.paymentsheet.StandInPaymentSheet
import com.stripe.android.paymentsheet.model.PaymentOption
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.test.resetMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The checkout as the app opens it for a topup, over DaggerCheckout2Component and the
 * MockWebServer of CoreDataTest.
 */
class CheckoutScreensTest : CoreDataTest() {

    /**
     * The topup price is in minor units: 100 is shown as "£1.00" in the asserts below.
     */
    private val topup = """{"id": "topup-id", "name": "Adult Single", "price": 100, "_embedded": {"operator": {"name": "Mock Buses"}}, "_links": {}}"""
    private val terms = """{"title": "Conditions of carriage", "currentVersion": 3, "effectiveFrom": "2024-01-01"}"""

    /**
     * `discount` is spliced in as raw JSON, so its default is a JSON null and a discount must be
     * passed as an object. `policies` fills the embedded policies array, which is left empty
     * unless the terms fixture is passed.
     */
    private fun stripeIntent(amount: Int = 100, discount: String = "null", policies: String = "") =
        """{"id": "pi_1", "gateway": "stripe", "amount": $amount, "discount": $discount, "account": "acct", "secret": "pi_1_secret",
           "customer": "cus", "publishable_key": "pk", "ephemeral_key": "ek", "_embedded": {"policies": [$policies]},
           "_links": {"self": {"href": "/ticketing/payment-intents/pi_1"}}}"""

    @Before
    fun installGraph() {
        // Undoes any `Dispatchers.setMain` done elsewhere, so main-thread coroutines run on the
        // Android main looper that `waitFor` idles.
        Dispatchers.resetMain()
        AppLocale.localeProvider = ContextLocaleProvider(app)
        // The locale provider and default tracker are static and must be set before the API
        // component is built. The tracker is cleared again after each test.
        FrameworkModule.defaultTracker = FirebaseTracker(app, CoroutineScope(Job()))
        app.initApiComponent()
        // Every test gets this topup response unless it registers another for the same request, as
        // the 404 test does.
        on("GET /ticketing/topups/topup-id", topup)
    }

    @After
    fun resetStandIns() {
        FrameworkModule.defaultTracker = null
        StandInPaymentSheet.paymentOption = null
        StandInPaymentSheet.result = PaymentSheetResult.Canceled
        StandInGooglePay.readinessError = null
    }

    /**
     * Sleeping lets OkHttp and other background threads make progress in real time, and idling the
     * main looper then runs the UI work they posted. The wait fails with "Timed out" after 20
     * seconds.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }

    /**
     * Kept so a test can drive the lifecycle of the activity it opened, as the terms test does
     * with pause and resume.
     */
    private lateinit var controller: ActivityController<CheckoutActivity>

    /**
     * Opens the checkout for the topup with the config's features, signed in when a user is given.
     */
    private fun open(features: String = "{}", user: Boolean = true): CheckoutActivity {
        // The features JSON is inserted as given, so a test can enable flags such as Google Pay.
        on("GET /config?test=false", """{"version": "1", "features": $features, "tokens": {"merchantName": "Acme"}}""")
        app.configModule = AppConfigModule(app)
        app.initConfigComponent()
        // Blocks for up to 5 seconds until the config has been loaded, so the checkout graph built
        // next starts from a known configuration.
        runBlocking { withTimeout(5_000) { app.configComponent!!.configRepository().configFlow().first() } }
        // Writing the user into the OAuth preference before the activity starts is what makes the
        // checkout open in its signed-in state.
        if (user) component().oAuthPreference().user = UserRepository.User("test@fensanix.example", "tok")
        app.checkout2Component = DaggerCheckout2Component.builder().context(app).framework(FrameworkModule()).api(AppApiModule())
            .config(AppConfigModule(app)).coreData(CoreDataModule()).checkout(Checkout2Module()).build()
        val intent = app.checkout2Component.checkoutUiModule().createCheckoutIntent(app, "topup-id")
        controller = Robolectric.buildActivity(CheckoutActivity::class.java, intent)
        return controller.setup().get()
    }

    /**
     * `single()` throws unless exactly one `CheckoutFragment` is attached, so this also checks
     * that the activity hosts one checkout fragment.
     */
    private val CheckoutActivity.screen
        get() = FragmentCheckoutBinding.bind(supportFragmentManager.fragments.filterIsInstance<CheckoutFragment>().single().requireView())

    /**
     * Stays null until a snackbar is shown, which makes it usable as a wait condition.
     */
    private val CheckoutActivity.snackbarText
        get() = findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun signedOutTheTopupIsShownWithoutAPaymentIntent() {
        val activity = open(user = false)
        val screen = activity.screen
        waitFor { screen.loggedOutContainer.visibility == View.VISIBLE }
        assertEquals("Adult Single", screen.signedoutTicketTitle.text.toString())
        assertEquals("£1.00", screen.signedoutTicketPrice.text.toString())
        assertEquals(View.GONE, screen.loggedInContainer.visibility)
        // Signed out, the topup is still fetched and shown, but no payment intent is ever created.
        assertEquals(0, count("POST /ticketing/payment-intents"))
    }

    @Test
    fun anUnknownTopupShowsTheInitialisationError() {
        on("GET /ticketing/topups/topup-id", 404)
        val activity = open()
        waitFor { activity.snackbarText != null }
        assertEquals("This ticket cannot be bought at the moment.", activity.snackbarText)
    }

    @Test
    fun signedInADiscountCodeChangesThePrice() {
        on("POST /ticketing/payment-intents", stripeIntent())
        on("PATCH /ticketing/payment-intents/pi_1", stripeIntent(amount = 90, discount = """{"code": "SAVE10", "originally": 100}"""))
        val activity = open()
        val screen = activity.screen
        waitFor { screen.loggedInContainer.visibility == View.VISIBLE }
        assertEquals("£1.00", screen.ticketPrice.text.toString())
        // The payment intent is created with the topup's id in its request body.
        assertTrue(requests.first { it.path == "/ticketing/payment-intents" }.body.readUtf8().contains("\"topup\":\"topup-id\""))

        screen.addDiscountCode.performClick()
        screen.discountInput.setText("SAVE10")
        screen.discountInputApply.performClick()
        // The PATCH answers with amount 90, so the price becomes "£0.90", while the original 100
        // from the discount object is shown as "£1.00" next to the code.
        waitFor { screen.ticketPrice.text.toString() == "£0.90" }
        assertEquals("£1.00", screen.ticketPriceOriginal.text.toString())
        assertEquals("SAVE10", screen.discountDescription.text.toString())
        assertTrue(requests.first { it.method == "PATCH" }.body.readUtf8().contains("\"discount_code\":\"SAVE10\""))
    }

    @Test
    fun aPurchaseWithoutTheTermsAcceptedIsReported() {
        on("POST /ticketing/payment-intents", stripeIntent(policies = terms))
        val activity = open()
        val screen = activity.screen
        // Passing the terms fixture as a policy is what makes the terms block appear, with its box
        // unchecked.
        waitFor { screen.termsContainer.visibility == View.VISIBLE }
        assertFalse(screen.termsCheckbox.isChecked)

        screen.confirmPurchase.performClick()
        waitFor { activity.snackbarText != null }
        assertEquals("Please accept the terms to continue.", activity.snackbarText)
        // The purchase is stopped on the client: no confirm request reaches the server.
        assertEquals(0, count("POST /ticketing/payment-intents/pi_1/confirm"))

        // Leaving the screen and coming back does not bring back the finished purchase's dialog
        val progress = ShadowDialog.getLatestDialog()
        assertNotNull(progress)
        // Pausing and resuming must not reshow the progress dialog left from the stopped purchase.
        controller.pause().resume()
        assertFalse(progress.isShowing)
    }

    @Test
    fun aPaymentThePaymentSheetCompletesEndsOnTheSuccessScreenWithTheTicketSaved() {
        StandInPaymentSheet.paymentOption = PaymentOption(0, "Visa 4242")
        StandInPaymentSheet.result = PaymentSheetResult.Completed
        on("POST /ticketing/payment-intents", stripeIntent())
        // The confirm response carries the bought ticket, which the success path is expected to
        // save locally under its id.
        on("POST /ticketing/payment-intents/pi_1/confirm", """{"_embedded": {"user_tickets": [{"id": "ticket-1", "expiry": "2030-01-31T23:59:59Z",
            "activationDate": null, "purchaseDate": "2025-01-01T09:00:00Z", "purchaseExpiry": null, "purchasePrice": 100,
            "originalQuantity": 1, "remainingQuantity": 1}]}}""")
        val activity = open()
        val screen = activity.screen
        waitFor { screen.addPayment.visibility == View.VISIBLE }
        screen.addPayment.performClick()
        waitFor { screen.cardSummary.text.toString() == "Visa 4242" }

        screen.confirmPurchase.performClick()
        // The result fragment only appears after confirmation, and its view is needed before it
        // can be bound.
        waitFor { activity.supportFragmentManager.fragments.any { it is PaymentResultFragment && it.view != null } }
        val result = FragmentPaymentResultBinding.bind(activity.supportFragmentManager.fragments.filterIsInstance<PaymentResultFragment>().single().requireView())
        waitFor { result.detailsHeader.text.isNotEmpty() }
        assertEquals("Payment successful", result.detailsHeader.text.toString())
        assertEquals("£1.00", result.amountDetails.text.toString())
        assertNotNull(component().ticketsDataSource().getTicket("ticket-1"))
    }

    @Test
    fun aCancelledPaymentEnablesTheButtonsAgain() {
        // No result is set here, so the sheet reports `Canceled`, the value `resetStandIns`
        // restores after each test.
        StandInPaymentSheet.paymentOption = PaymentOption(0, "Visa 4242")
        on("POST /ticketing/payment-intents", stripeIntent())
        val activity = open()
        val screen = activity.screen
        waitFor { screen.addPayment.visibility == View.VISIBLE }
        screen.addPayment.performClick()
        waitFor { screen.cardSummary.text.toString() == "Visa 4242" }

        screen.confirmPurchase.performClick()
        waitFor { activity.snackbarText != null }
        assertEquals("Payment cancelled.", activity.snackbarText)
        // After a cancelled payment, both payment buttons must accept input again, and nothing is
        // confirmed with the server.
        assertTrue(screen.confirmPurchase.isEnabled)
        assertTrue(screen.googlePayButton.isEnabled)
        assertEquals(0, count("POST /ticketing/payment-intents/pi_1/confirm"))
    }

    @Test
    fun googlePayIsNotReadySoItsButtonStaysHidden() {
        // A littlepay-gateway intent with Google Pay switched on in the config.
        on("POST /ticketing/payment-intents", """{"id": "pi_2", "gateway": "littlepay", "amount": 100, "order_id": "o", "client_token": "c",
            "payment_link": "https://pay.example/o", "auth_token": "a", "callback_url": "cb", "participant_id": "m-1",
            "_links": {"self": {"href": "/ticketing/payment-intents/pi_2"}}}""")
        val activity = open(features = """{"googlePay": true}""")
        val screen = activity.screen
        // Non-null `options` shows the Google Pay button has been configured, so the hidden state
        // is checked only after that setup has finished.
        waitFor { screen.loggedInContainer.visibility == View.VISIBLE && screen.googlePayButton.options != null }
        assertEquals(View.GONE, screen.googlePayButton.visibility)
    }

    @Test
    fun aFailedGooglePayReadinessCheckHidesItsButton() {
        val crashes = mutableListOf<Throwable>()
        // Any uncaught exception on the test thread is collected instead of failing the run, so
        // the test can assert that the readiness failure never escaped. The handler is cleared in
        // `finally`.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            StandInGooglePay.readinessError = ApiException(Status(CommonStatusCodes.API_NOT_CONNECTED))
            on("POST /ticketing/payment-intents", stripeIntent())
            val activity = open(features = """{"googlePay": true}""")
            val screen = activity.screen
            waitFor { screen.loggedInContainer.visibility == View.VISIBLE && screen.googlePayButton.options != null }
            assertEquals(View.GONE, screen.googlePayButton.visibility)
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = null
        }
    }
}
