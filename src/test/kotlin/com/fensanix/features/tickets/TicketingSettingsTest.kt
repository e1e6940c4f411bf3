/*
 * Runs the real application under Robolectric against a MockWebServer and checks the settings rows
 * the app builds for ticketing, both before and after sign-in, then follows the verification row
 * into its screen. The dispatcher records every request and answers the config, token, account and
 * verification paths with canned JSON. startAppAt is handed the server before each test and
 * stopAppAt after it. The test waits for the first config, polls the about items until the row
 * counts match, signs in and polls again, then opens the verification screen and checks the token
 * its request carried.
 */
package com.fensanix.features.tickets

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.fensanix.Application
import com.fensanix.api.serialiser.BarcodeJsonConverter
import com.fensanix.api.serialiser.JsonConverter
import com.fensanix.features.verification.ui.activity.VerificationActivity
import com.fensanix.puffin.R
import com.fensanix.startAppAt
import com.fensanix.stopAppAt
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The ticketing rows of the settings as the app fills them (com.fensanix.Application, with the
 * mobileTickets feature), signed out and signed in, and the verification screen they open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TicketingSettingsTest {
    private val server = MockWebServer()
    /**
     * The dispatcher runs on MockWebServer's own threads while the test thread reads this list, so
     * it uses a list that allows concurrent reads and writes.
     */
    private val requests = CopyOnWriteArrayList<RecordedRequest>()

    @Before
    fun startServer() {
        server.dispatcher = object : Dispatcher() {
            // Each request is recorded before it is matched, so requests that get a 404 are
            // recorded too. The query string is cut off before matching, so "/config?x=1" still
            // gets the config body. Any path without a body maps to null, and the elvis turns that
            // into a 404.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.also { requests += it }.path!!.substringBefore('?')) {
                "/config" -> """{"version": "1", "features": {"mobileTickets": true}}"""
                "/oauth/token" -> """{"access_token": "t-1"}"""
                "/user/account" -> """{"username": "ann@example.com", "tester": true}"""
                "/user/verifications" -> """{"_embedded": {"verification:active": [{"status": "verified",
                    "_links": {"picture": {"href": "user/verifications/picture"}}}]}}"""
                else -> null
            }?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(404)
        }
        startAppAt(server)
    }

    @After
    fun stopServer() {
        // The barcode adapters sit in a registry held on JsonConverter itself rather than on the
        // app, so they are taken out here before the next test.
        JsonConverter.polymorphicAdapters -= BarcodeJsonConverter.adapters.toSet()
        stopAppAt(server)
    }

    /**
     * Idles the main looper first, because work posted to the main thread only runs when the
     * shadow looper is idled. It then checks the condition and retries every 20 ms. After 20 s it
     * fails with "Timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "Timed out" }
            Thread.sleep(20)
        }
    }

    @Test
    fun theGiftRowsShowOnceAndSignedInTheVerificationRowOpensThePicture() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Blocks for up to 20 s until the config repository emits its first config, so the
        // mobileTickets flag is known before any rows are counted.
        runBlocking { withTimeout(20_000) { app.configComponent!!.configRepository().configFlow().first() } }
        val rows = listOf("Gifts", "Have a gift code?", "Your verification picture")
        // Gives, for each of the three titles in order, how many about items carry it. Signed out,
        // the expected [0, 1, 0] means only the gift-code row shows, and only once.
        val counts = { app.appComponent!!.aboutItems().toList().map { it.title.toString() }.let { titles -> rows.map { row -> titles.count { it == row } } } }
        waitFor { counts() == listOf(0, 1, 0) }

        runBlocking { app.coreDataComponent!!.userRepository().signIn("ann@example.com", "secret") }
        // After sign-in each row appears exactly once, so the gift-code row is not added a second
        // time.
        waitFor { counts() == listOf(1, 1, 1) }

        // A real activity supplies the context for the clicked View, so the activity the listener
        // starts is recorded by shadowOf(host).
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        app.appComponent!!.aboutItems().toList().single { it.title == rows[2] }.listener!!.onClick(View(host))
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(VerificationActivity::class.java.name, opened.component?.className)
        val screen = Robolectric.buildActivity(VerificationActivity::class.java, opened).setup().get()
        waitFor { screen.findViewById<View>(R.id.user_picture_verified)?.visibility == View.VISIBLE }
        // single() also fails if the verification path was requested more than once. The header
        // carries the access token that the /oauth/token stub returned.
        assertEquals("Bearer t-1", requests.single { it.path == "/user/verifications" }.getHeader("Authorization"))
    }
}
