/*
 * Runs the real application start against a MockWebServer that answers config, token and account
 * requests. Each test checks the UI modules, navigation items, shortcuts or screens that a given
 * feature config produces. The application is created lazily, so it is first built inside start,
 * after startServer has handed the server to startAppAt; start then waits until a fetched config
 * has been applied. stopServer resets the process-wide night mode and passes the server to
 * stopAppAt.
 */
package com.fensanix.start

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.fensanix.Application
import com.fensanix.DarkThemeAboutItem
import com.fensanix.InitialScreenAboutItem
import com.fensanix.LaunchActivity
import com.fensanix.R
import com.fensanix.di.AppUiModule
import com.fensanix.features.about.di.AboutUiModule
import com.fensanix.features.decommissioned.di.DecommissionedUiModule
import com.fensanix.features.demo.di.DemoUiModule
import com.fensanix.features.demo.ui.activity.DemoActivity
import com.fensanix.features.disruptions.di.DisruptionsUiModule
import com.fensanix.features.disruptions.ui.activity.DisruptionDetailActivity
import com.fensanix.features.disruptions.ui.activity.DisruptionsActivity
import com.fensanix.features.favourites.ui.activity.FavouritesActivity
import com.fensanix.features.licence.di.LicenceUiModule
import com.fensanix.features.services.ui.activity.ServicesActivity
import com.fensanix.features.update.di.UpdateUiModule
import com.fensanix.framework.di.FrameworkModule
import com.fensanix.framework.framework
import com.fensanix.framework.ui.navigationdrawer.model.LinkItem
import com.fensanix.startAppAt
import com.fensanix.stopAppAt
import com.google.android.material.navigation.NavigationView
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * The app's start as the host runs it: com.fensanix.Application, created in each test after the
 * server it fetches the config from is up, then the launch screen and the two settings that shape it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartScreenTest {
    /**
     * A fresh server for each test instance.
     */
    private val server = MockWebServer()
    /**
     * Requests are recorded from the server's threads while the test thread reads them, hence a
     * thread-safe list.
     */
    private val requests = CopyOnWriteArrayList<String>()

    // The config document the server answers; none is a 404.
    @Volatile private var config: String? = null

    @Before
    fun startServer() {
        // Every request is recorded as "METHOD path", query string included, for the assertions on
        // requests.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += "${request.method} ${request.path}"
                val body = when {
                    // Any /config path, including ?test=false and ?test=true, receives the current
                    // config.
                    request.path!!.startsWith("/config") -> config
                    request.path == "/oauth/token" -> """{"access_token": "t-1"}"""
                    // tester is true, which the sign-in test relies on to see the tester config
                    // requested.
                    request.path == "/user/account" -> """{"username": "ann", "tester": true}"""
                    else -> null
                }
                // A null body, either an unset config or an unknown path, becomes a 404.
                return body?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(404)
            }
        }
        startAppAt(server)
    }

    @After
    fun stopServer() {
        // The dark theme test sets MODE_NIGHT_YES for the whole process, so it is put back after
        // every test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        stopAppAt(server)
    }

    // Starts the app with the config (features as JSON), waiting until it is loaded and applied.
    private fun start(features: String? = null): Application {
        // With features set, for example {"explore": true}, the body becomes {"version": "1",
        // "features": {"explore": true}}. With null the config stays null, so /config answers 404.
        config = features?.let { """{"version": "1", "features": $it}""" }
        // The first call creates the application, because of LazyApplication.
        val app = ApplicationProvider.getApplicationContext<Application>()
        idle()
        if (features != null) {
            // Waits up to 20 seconds for the first config the repository emits.
            runBlocking { withTimeout(20_000) { app.configComponent!!.configRepository().configFlow().first() } }
            // The app's setup runs again with the fetched config, on the main thread, a moment
            // later; each config of these tests adds modules to the base ones.
            val end = System.currentTimeMillis() + 20_000
            // Stops as soon as the module list differs from baseModules in any way, or after 20
            // seconds. It never fails by itself and leaves that to the test's assertions.
            while (modules() == baseModules && System.currentTimeMillis() < end) { Thread.sleep(10); idle() }
        }
        return app
    }

    /**
     * Runs every task queued on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Simple class names are compared, so baseModules can list modules by name without importing
     * their classes.
     */
    private fun modules() = framework().uiModules().map { it.javaClass.simpleName }

    // The modules of a start with no config.
    private val baseModules = listOf(AppUiModule::class, DemoUiModule::class, UpdateUiModule::class, AboutUiModule::class,
        LicenceUiModule::class).map { it.java.simpleName } + listOf("DeparturesUiModule", "LineJourneyUiModule",
        "SearchUiModule", "TermsUiModule", "TravelUpdatesUiModule")

    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)) = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()

    /**
     * Clicks item index in the latest AlertDialog's list and confirms with the positive button. It
     * then idles so the choice is applied.
     */
    private fun choose(index: Int) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, index, index.toLong())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun aStartWithAnEmptyConfigRegistersTheBaseModulesTheFeedbackLinkAndWorkManager() {
        val app = start()
        assertEquals(baseModules, modules())
        assertEquals(998, (framework().navigationOverlay()[R.id.menu_feedback] as LinkItem).order)
        // WorkManager.getInstance throws if WorkManager was not initialised, so this call checks
        // that the start set it up.
        WorkManager.getInstance(app)
        assertTrue(FrameworkModule.defaultTracker != null)
    }

    @Test
    fun aDecommissionedConfigKeepsTheAppDemoAndDecommissionedModules() {
        start("""{"decommissioned": true, "favourites": true}""")
        // Even with favourites true, the decommissioned config leaves only these three modules and
        // publishes no shortcuts.
        assertEquals(listOf(AppUiModule::class, DemoUiModule::class, DecommissionedUiModule::class).map { it.java.simpleName }, modules())
        assertTrue(framework().appShortcuts().isEmpty())
    }

    @Test
    fun aTesterSigningInReloadsTheTestersConfig() {
        val app = start("""{"explore": true}""")
        // Signing in goes through /oauth/token and /user/account, and the account answer marks the
        // user as a tester.
        runBlocking { app.coreDataComponent!!.userRepository().signIn("ann", "secret") }
        idle()
        val end = System.currentTimeMillis() + 20_000
        // Polls the recorded requests for up to 20 seconds without failing; the assertions below
        // decide the outcome.
        while ("GET /config?test=true" !in requests && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(app.configComponent!!.configRepository().testOverride)
        // Exactly one config fetch of each kind, in this order: test=false at start, then
        // test=true after the tester signs in.
        assertEquals(listOf("GET /config?test=false", "GET /config?test=true"), requests.filter { it.startsWith("GET /config") })
    }

    @Test
    fun theStartPublishesTheShortcutsOfTheConfigsFeaturesAndTheFavouritesOneOpensTheFavourites() {
        val app = start("""{"favourites": true, "servicesList": true}""")
        val shortcuts = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts
        assertEquals(listOf("favourites", "services"), shortcuts.map { it.id })
        // The favourites shortcut's intent must open FavouritesActivity.
        val favourites = Robolectric.buildActivity(FavouritesActivity::class.java, shortcuts[0].intent).setup().get()
        assertEquals("Favourites", favourites.title.toString())
    }

    @Test
    fun theDemoRowOpensTheDemoScreen() {
        val app = start()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The about row's listener starts the demo from a view whose context is host, so the
        // started intent is taken from host's shadow.
        app.appComponent!!.demoUiModule().aboutItem().single().listener!!.onClick(View(host))
        val demo = Robolectric.buildActivity(DemoActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("UI demo", demo.title)
        assertTrue(demo.findViewById<View>(R.id.word_container) != null)
    }

    @Test
    fun theLaunchListsTheFeaturesAndOpensTheFirstTheChosenStartScreenOrTheDeepLink() {
        start("""{"passengerDisruptions": true, "servicesList": true}""")
        val first = launch()
        val menu = first.findViewById<NavigationView>(R.id.navigation).menu
        assertEquals(listOf("Services", "Disruptions", "Give feedback", "Settings"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        // With no stored start screen, the launch opens the first feature in the menu, Services.
        assertEquals(ServicesActivity::class.java.name, shadowOf(first).nextStartedActivity.component?.className)

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val item = InitialScreenAboutItem()
        item.invalidate(host)
        item.listener!!.onClick(View(host))
        // Index 1 picks Disruptions, which is stored as "DisruptionsActivity" under
        // initial_screen.
        choose(1)
        assertEquals("DisruptionsActivity", PreferenceManager.getDefaultSharedPreferences(host).getString("initial_screen", null))
        // A new launch follows the stored choice.
        assertEquals(DisruptionsActivity::class.java.name, shadowOf(launch()).nextStartedActivity.component?.className)

        // The deep link wins over the stored choice, and its last path segment becomes
        // EXTRA_DISRUPTION.
        val link = launch(Intent(Intent.ACTION_VIEW, Uri.parse("app://localhost/disruptions/roadworks")))
        val opened = shadowOf(link).nextStartedActivity
        assertEquals(DisruptionDetailActivity::class.java.name, opened.component?.className)
        assertEquals("roadworks", opened.getStringExtra(DisruptionsUiModule.EXTRA_DISRUPTION))
    }

    @Test
    fun choosingTheDarkThemeStoresItAppliesItAndReopensTheScreen() {
        start()
        // Activities of earlier tests in this process would be recreated with the new theme too.
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .get(null) as MutableCollection<*>).clear()
        // The host's intent explicitly names AppCompatActivity, the class the reopened intent is
        // expected to name below.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), AppCompatActivity::class.java)).setup().get()
        val item = DarkThemeAboutItem()
        item.invalidate(host)
        // With nothing stored under dark_mode, the row reads "System default".
        assertEquals("System default", item.additionalInfo.toString())

        item.listener!!.onClick(View(host))
        // Index 1 is expected to be stored and applied as MODE_NIGHT_YES.
        choose(1)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, PreferenceManager.getDefaultSharedPreferences(host).getInt("dark_mode", -1))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The host finishes and is restarted with FLAG_ACTIVITY_NO_ANIMATION set.
        assertTrue(host.isFinishing)
        val reopened = shadowOf(host).nextStartedActivity
        assertEquals(AppCompatActivity::class.java.name, reopened.component?.className)
        assertTrue(reopened.flags and Intent.FLAG_ACTIVITY_NO_ANIMATION != 0)
    }
}
