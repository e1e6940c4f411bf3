/*
 * Drives NetworkAlertBannerPresenter on a bare host activity and checks the alert banner it puts
 * into that activity's app bar. setUp installs a tracker and the disruptions UI module in
 * framework-wide state, and tearDown takes both out again, so other tests don't see them. The
 * single test calls the presenter several times on the same activity and binding. It checks which
 * alerts count, when the banner shows, its text for one and for several alerts, that the banner
 * view is reused, and what a click opens and logs.
 */
package com.fensanix.features.services

import android.os.Bundle
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.fensanix.TestFrameworkApplication
import com.fensanix.api.features.common.DateRange
import com.fensanix.api.features.common.Operator
import com.fensanix.api.features.network.disruptions.DisruptionAlert
import com.fensanix.api.features.network.disruptions.DisruptionAlertEmbeds
import com.fensanix.api.provider.ContextLocaleProvider
import com.fensanix.features.disruptions.di.DisruptionsUiModule
import com.fensanix.features.disruptions.ui.activity.DisruptionsActivity
import com.fensanix.features.services.ui.view.presenter.NetworkAlertBannerPresenter
import com.fensanix.framework.R
import com.fensanix.framework.di.FrameworkModule
import com.fensanix.framework.di.UiModule
import com.fensanix.framework.framework
import com.fensanix.framework.ui.BaseActivity
import com.fensanix.framework.util.tracking.FirebaseTracker
import com.fensanix.locales.AppLocale
import com.fensanix.moose.databinding.FragmentServicesBinding
import com.fensanix.moose.databinding.IncludeDisruptionAlertBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestFrameworkApplication::class)
class NetworkAlertBannerPresenterTest {

    /**
     * Sets only the framework's base layout, which gives the presenter an app bar to add its
     * banner to and the test an appbarLayout to inspect.
     */
    class HostActivity : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_base)
        }
    }

    private val app = ApplicationProvider.getApplicationContext<TestFrameworkApplication>()
    private val module = DisruptionsUiModule(app)
    /**
     * Kept as a field so the test can read its events after the banner click; setUp makes it the
     * default tracker.
     */
    private val tracker = FirebaseTracker(app, CoroutineScope(Job()))
    /**
     * A getter, so the framework's list is fetched again on every use; the cast lets setUp and
     * tearDown add and remove this test's module.
     */
    private val modules get() = framework().uiModules() as MutableList<UiModule>

    /**
     * One day ago; it is the start of every default alert period and the end of the "ended" alert,
     * so that alert finished a day ago.
     */
    private val since = DateTime.now().minusDays(1).toString()
    /**
     * By default an alert has operator "Metro" and a period given only a start of yesterday;
     * overriding either argument builds an alert the banner should ignore.
     */
    private fun alert(id: String, operators: List<Operator> = listOf(Operator("Metro")), period: DateRange = DateRange(since)) =
        DisruptionAlert(id = id, header = "Alert $id", activePeriods = arrayListOf(period), embeds = DisruptionAlertEmbeds(operators = ArrayList(operators)))

    @Before
    fun setUp() {
        AppLocale.localeProvider = ContextLocaleProvider(app)
        FrameworkModule.defaultTracker = tracker
        // The module list is shared by the whole app, so tearDown must remove this same instance.
        modules += module
    }

    @After
    fun tearDown() {
        FrameworkModule.defaultTracker = null
        modules -= module
    }

    @Test
    fun bannerShowsActiveNetworkAlertsOnTheRootOnlyAndOpensThem() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val binding = FragmentServicesBinding.inflate(activity.layoutInflater)
        val present = NetworkAlertBannerPresenter()
        // A lambda rather than a value, so each assertion looks up alert_container in the app bar
        // again and sees the banner view that is there now.
        val banner = { IncludeDisruptionAlertBinding.bind(activity.appbarLayout.findViewById(com.fensanix.moose.R.id.alert_container)) }

        // A line alert without an operator and an ended alert don't count.
        val lineOnly = alert("line", operators = emptyList())
        // Active from seven days ago until yesterday, so it is over by now.
        val ended = alert("ended", period = DateRange(DateTime.now().minusDays(7).toString(), since))
        // Only "a" qualifies here, so the banner takes the single-alert path and shows that
        // alert's header.
        present(activity, binding, listOf(alert("a"), lineOnly, ended), true)
        assertEquals(View.VISIBLE, banner().root.visibility)
        assertEquals("Alert a", banner().alertDetailsText.text.toString())
        // The app bar has no elevation while the banner shows.
        assertEquals(0f, activity.appbarLayout.elevation)

        // With false as the last argument, two qualifying alerts still leave the banner hidden.
        present(activity, binding, listOf(alert("a"), alert("b")), false)
        assertEquals(View.GONE, banner().root.visibility)

        present(activity, binding, listOf(alert("a"), alert("b")), true)
        assertEquals("There are several alerts across the network", banner().alertDetailsText.text.toString())
        // The banner is reused, not added again.
        assertEquals(2, activity.appbarLayout.childCount)

        // single() fails unless exactly one event was logged, so the earlier presenter calls must
        // not have tracked anything; a click on the several-alerts banner passes both ids and logs
        // "multiple".
        banner().root.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DisruptionsActivity::class.java.name, started.component?.className)
        assertEquals(arrayListOf("a", "b"), started.getStringArrayListExtra("disruptions"))
        assertEquals("multiple", tracker.events.single().second.getString("disruption_id"))
    }
}
