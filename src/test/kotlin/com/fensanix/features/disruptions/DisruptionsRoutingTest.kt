/*
 * Checks disruption routing without MooseTest's server. DisruptionsUiModule maps deep links and id
 * lists to the list or the detail activity. DisruptionBannerPresenter shows only alerts still
 * running and opens them on tap. setUp puts a FirebaseTracker in as the framework's default
 * tracker and registers the module in the shared module list; tearDown undoes both, so other tests
 * see neither. Both alerts are fixed against one now, taken when the test instance is built.
 */
package com.fensanix.features.disruptions

import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.fensanix.TestFrameworkApplication
import com.fensanix.api.features.common.DateRange
import com.fensanix.api.features.network.disruptions.DisruptionAlert
import com.fensanix.api.provider.ContextLocaleProvider
import com.fensanix.features.disruptions.di.DisruptionsUiModule
import com.fensanix.features.disruptions.ui.activity.DisruptionDetailActivity
import com.fensanix.features.disruptions.ui.activity.DisruptionsActivity
import com.fensanix.features.disruptions.ui.view.presenter.DisruptionBannerPresenter
import com.fensanix.framework.di.FrameworkModule
import com.fensanix.framework.di.UiModule
import com.fensanix.framework.framework
import com.fensanix.framework.ui.BaseActivity
import com.fensanix.framework.util.tracking.FirebaseTracker
import com.fensanix.locales.AppLocale
import com.fensanix.moose.databinding.IncludeDisruptionAlertBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestFrameworkApplication::class)
class DisruptionsRoutingTest {
    private val app = ApplicationProvider.getApplicationContext<TestFrameworkApplication>()
    private val module = DisruptionsUiModule(app)
    private val tracker = FirebaseTracker(app, CoroutineScope(Job()))
    /**
     * A getter, so each use reads the framework's current list. The cast lets the test add and
     * remove its module.
     */
    private val modules get() = framework().uiModules() as MutableList<UiModule>

    private val now = DateTime.now()
    /**
     * Started a day ago with no end, so it is active.
     */
    private val active = alert("now", now.minusDays(1))
    /**
     * Ran from seven days ago until one day ago, so it has ended.
     */
    private val ended = alert("ended", now.minusDays(7), now.minusDays(1))

    /**
     * Builds an alert with one active period whose bounds are date strings. A null end leaves the
     * period open.
     */
    private fun alert(id: String, start: DateTime, end: DateTime? = null) =
        DisruptionAlert(id = id, activePeriods = arrayListOf(DateRange(start.toString(), end?.toString())))

    @Before
    fun setUp() {
        // Points AppLocale's provider at the test application before any screen or banner is
        // built.
        AppLocale.localeProvider = ContextLocaleProvider(app)
        // The banner is given no tracker, so the click event asserted later reaches this one as
        // the default.
        FrameworkModule.defaultTracker = tracker
        modules += module
    }

    @After
    fun tearDown() {
        FrameworkModule.defaultTracker = null
        modules -= module
    }

    @Test
    fun deepLinksAndIntentsOpenTheListOrTheOneDisruption() {
        // A path with an id after disruptions opens the detail screen, with that id in
        // extra_disruption.
        val detail = module.handleDeepLink(app, Uri.parse("app://localhost/disruptions/abc"))!!
        assertEquals(DisruptionDetailActivity::class.java.name, detail.component?.className)
        assertEquals("abc", detail.getStringExtra("extra_disruption"))

        // Without an id the list screen opens, and the intent carries no extras at all.
        val list = module.handleDeepLink(app, Uri.parse("app://localhost/disruptions"))!!
        assertEquals(DisruptionsActivity::class.java.name, list.component?.className)
        assertNull(list.extras)

        // The view-service-update path also routes to the detail screen, taking its id from the
        // last segment.
        val update = module.handleDeepLink(app, Uri.parse("app://localhost/app/view-service-update/q"))!!
        assertEquals(DisruptionDetailActivity::class.java.name, update.component?.className)
        assertEquals("q", update.getStringExtra("extra_disruption"))
        // A path the module does not route gives null, not an intent.
        assertNull(module.handleDeepLink(app, Uri.parse("app://localhost/other")))

        // More than one id opens the list, with the ids passed on as a string list.
        val several = module.createViewDisruptionIntent(app, listOf("a", "b"))
        assertEquals(DisruptionsActivity::class.java.name, several.component?.className)
        assertEquals(arrayListOf("a", "b"), several.getStringArrayListExtra("disruptions"))

        // The ended alert is dropped, so the one left opens its detail screen.
        val fromAlerts = module.createViewDisruptionIntentForDisruptionAlert(app, listOf(active, ended))
        assertEquals("now", fromAlerts.getStringExtra("extra_disruption"))
    }

    @Test
    fun bannerShowsActiveDisruptionsAndOpensThemWhenTapped() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val banner = IncludeDisruptionAlertBinding.inflate(activity.layoutInflater)

        // The presenter is invoked as a function on the banner root. With only the ended alert
        // there is nothing to show, so the banner is hidden and gets no click listener.
        DisruptionBannerPresenter()(banner.root, listOf(ended))
        assertEquals(View.GONE, banner.root.visibility)
        assertFalse(banner.root.hasOnClickListeners())

        DisruptionBannerPresenter()(banner.root, listOf(active, ended))
        assertEquals(View.VISIBLE, banner.root.visibility)
        // The count covers only the active alert, not both alerts passed in.
        assertEquals("1 disruption update", banner.alertDetailsText.text.toString())

        // With one active alert, the tap opens its detail screen directly and logs one
        // select_content event that names the alert's id.
        banner.root.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DisruptionDetailActivity::class.java.name, started.component?.className)
        assertEquals("now", started.getStringExtra("extra_disruption"))
        val (event, params) = tracker.events.single()
        assertEquals("select_content", event)
        assertEquals("Service disruption", params.getString("item_id"))
        assertEquals("now", params.getString("disruption_id"))
    }
}
