/*
 * Each test starts the full app over a MockWebServer, waits until the fetched config has been
 * applied, and opens a screen that asks for a sign-in. It then follows the intent that screen
 * starts into UserAuthenticationActivity. The dispatcher answers by path and, for the token
 * request, by the posted password, so only fensanix-test signs in and any other password gets a
 * 400 with a message. After a successful sign-in the tests check that the screen finishes, what
 * the user repository reports and which activity, if any, starts next.
 */
package com.fensanix.features.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.fensanix.Application
import com.fensanix.R
import com.fensanix.core.ui.view.AuthenticationView
import com.fensanix.features.about.ui.activity.AboutActivity
import com.fensanix.features.login.ui.activity.UserAuthenticationActivity
import com.fensanix.features.tickets.ui.activity.TicketingActivity
import com.fensanix.framework.framework
import com.fensanix.features.vouchers.di.VouchersUiModule
import com.fensanix.features.vouchers.ui.activity.VoucherRedeemActivity
import com.fensanix.boundRows
import com.fensanix.startAppAt
import com.fensanix.stopAppAt
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
 * Signing in as the app joins it: com.fensanix.Application with tickets and user accounts on, the
 * screens that ask for a sign-in, and the sign-in screen the login UI module opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignInTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server.
     */
    private val server = MockWebServer()

    @Before
    fun startServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path!!.startsWith("/config") -> MockResponse().setBody("""{"version": "1", "features": {"mobileTickets": true, "userAccounts": true}}""")
                // Branch order matters: this matching-password case must come before the catch-all
                // token case below. Reading the body consumes its buffer, so only this branch may
                // look at it.
                request.path == "/oauth/token" && "password=fensanix-test" in request.body.readUtf8() -> MockResponse().setBody("""{"access_token": "t-1"}""")
                // Any other password gets 400 with invalid_grant; the message field is the text
                // the sign-in screen is expected to show.
                request.path == "/oauth/token" -> MockResponse().setResponseCode(400).setBody("""{"error": "invalid_grant", "message": "The email address or password is wrong."}""")
                // The account has only the passenger role.
                request.path == "/user/account" -> MockResponse().setBody("""{"username": "test@fensanix.example", "roles": "ROLE_PASSENGER"}""")
                // No top-ups and one category, enough for the ticketing list to show a first row
                // with the existing-user button.
                request.path!!.startsWith("/ticketing/topups") -> MockResponse().setBody("""{"_embedded": {"topup": []}, "_links": {"ticketingTopupCategory": [{"self": "/ticketing/categories/city", "name": "City"}]}}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        startAppAt(server)
    }

    @After
    fun stopServer() {
        stopAppAt(server)
    }

    private fun start(): Application {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Blocks until the config flow emits, or throws TimeoutCancellationException after 20
        // seconds.
        runBlocking { withTimeout(20_000) { app.configComponent!!.configRepository().configFlow().first() } }
        // The app's setup runs again with the fetched config, on the main thread, a moment later.
        waitFor { framework().uiModules().any { it is VouchersUiModule } }
        return app
    }

    /**
     * Runs queued main-looper work before each check and polls every 10 ms, sleeping so background
     * network threads can progress. After 20 seconds, check throws IllegalStateException with the
     * message Timed out.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        shadowOf(Looper.getMainLooper()).idle()
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Every sign-in uses the same email, so only the password decides whether the server accepts
     * it.
     */
    private fun signIn(screen: Activity, password: String) {
        screen.findViewById<EditText>(R.id.email_input).setText("test@fensanix.example")
        screen.findViewById<EditText>(R.id.password_input).setText(password)
        screen.findViewById<TextView>(R.id.sign_in_button).performClick()
    }

    private fun open(intent: Intent): UserAuthenticationActivity {
        // Fails at once if the screen under test started something other than the sign-in screen.
        assertEquals(UserAuthenticationActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(UserAuthenticationActivity::class.java, intent).setup().get()
    }

    @Test
    fun theTicketingHeaderOpensTheSignInScreenWhichShowsARefusalAndClosesOnceSignedIn() {
        val app = start()
        val ticketing = Robolectric.buildActivity(TicketingActivity::class.java, app.puffinComponent!!.ticketsUiModule().createTicketingIntent(app)).setup().get()
        val list = ticketing.findViewById<RecyclerView>(com.fensanix.puffin.R.id.recycler)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        // The first row of the ticketing list holds the existing-user button, which starts the
        // sign-in screen.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(com.fensanix.puffin.R.id.button_existing_user).performClick()
        val screen = open(shadowOf(ticketing).nextStartedActivity)

        // A wrong password leaves the screen open with the server's message in its error text.
        signIn(screen, "wrong")
        val error = screen.findViewById<TextView>(R.id.error_text)
        waitFor { error.text.isNotEmpty() }
        assertEquals("The email address or password is wrong.", error.text.toString())
        assertFalse(screen.isFinishing)

        // The right password closes the screen, marks the user signed in and starts no further
        // activity.
        signIn(screen, "fensanix-test")
        waitFor { screen.isFinishing }
        assertTrue(app.coreDataComponent!!.userRepository().isLoggedIn)
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    /**
     * The first row currently bound in the about list whose title matches, or null; rows that are
     * not laid out are not found.
     */
    private fun AboutActivity.row(title: String) = findViewById<RecyclerView>(R.id.about_list).boundRows().firstOrNull { it.findViewById<TextView>(R.id.title)?.text?.toString() == title }

    @Test
    fun settingsSignInRowOpensTheSignInScreenAndBackOnSettingsItsRowSignsOut() {
        start()
        val settings = Robolectric.buildActivity(AboutActivity::class.java).setup()
        settings.get().row("Sign in")!!.performClick()
        val screen = open(shadowOf(settings.get()).nextStartedActivity)
        // Settings is paused and stopped while the sign-in screen is in front, and restarted and
        // resumed after it finishes, as when the user comes back to it.
        settings.pause().stop()
        signIn(screen, "fensanix-test")
        waitFor { screen.isFinishing }

        settings.restart().resume()
        assertEquals("test@fensanix.example", settings.get().row("Signed in as")!!.findViewById<TextView>(R.id.additional_info).text.toString())
        // No staff row, because the account's only role is ROLE_PASSENGER.
        assertNull(settings.get().row("Staff features"))
        settings.get().row("Sign out")!!.performClick()
        // Signing out brings back the Sign in row, and the repository reports signed out.
        waitFor { settings.get().row("Sign in") != null }
        assertFalse(ApplicationProvider.getApplicationContext<Application>().coreDataComponent!!.userRepository().isLoggedIn)
    }

    @Test
    fun theRedeemScreenSignsInThroughTheSignInScreenAndIsOpenedAgainWithItsCode() {
        val app = start()
        val redeem = Robolectric.buildActivity(VoucherRedeemActivity::class.java, app.puffinComponent!!.vouchersUiModule().createRedeemVoucherIntent(app, "ABCD")).setup().get()
        // The condition is already true, so this only runs the main looper's queued work once.
        waitFor { true }
        (redeem.findViewById<AuthenticationView>(com.fensanix.puffin.R.id.authentication_view).getChildAt(1) as TextView).performClick()
        // The click on the authentication view's second child must start the sign-in screen.
        val screen = open(shadowOf(redeem).nextStartedActivity)

        signIn(screen, "fensanix-test")
        waitFor { screen.isFinishing }
        // After signing in, the sign-in screen reopens the redeem screen with the same voucher
        // code it was given.
        val forward = shadowOf(screen).nextStartedActivity
        assertEquals(VoucherRedeemActivity::class.java.name, forward.component?.className)
        assertEquals("ABCD", forward.getStringExtra(VoucherRedeemActivity.EXTRA_VOUCHER_CODE))
    }
}
