/*
 * Drives the disruption list and detail screens against the stubbed server that MooseTest
 * supplies, with the travel-alert feature flag on. Each test serves a canned answer for the
 * disruptions endpoint, then builds an activity through Robolectric's full setup. It then polls
 * with waitFor until the asynchronous load shows in the views. The deep-link test lets
 * DisruptionsUiModule pick the intent. The list test also adds a notifications module to the
 * framework's shared module list, and must take it out again in a finally block.
 */
package com.fensanix.features.disruptions

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.features.disruptions.di.DisruptionsUiModule
import com.fensanix.features.disruptions.ui.activity.DisruptionDetailActivity
import com.fensanix.features.disruptions.ui.activity.DisruptionsActivity
import com.fensanix.features.disruptions.ui.adapter.viewholder.EmptyViewHolder
import com.fensanix.framework.di.UiModule
import com.fensanix.framework.framework
import com.fensanix.framework.util.asAbsoluteDisplay
import com.fensanix.moose.MooseTest
import com.fensanix.moose.R
import com.fensanix.notifications.di.NotificationUiModule
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class DisruptionScreensTest : MooseTest() {
    override val features = mapOf(ConfigFeatureKey.personalisedTravelAlerts to true)

    /**
     * One day before the run, so every alert built by alerts() has already started, and with no
     * end it is still running.
     */
    private val since = DateTime.now().minusDays(1)

    /**
     * Builds a list body with one alert per id. For example, alerts("a", "b") gives two alerts
     * headed "Alert a" and "Alert b" and described "About a" and "About b".
     */
    private fun alerts(vararg ids: String) = """{"_embedded": {"alerts": [${ids.joinToString {
        """{"id": "$it", "header": "Alert $it", "description": "About $it", "activePeriods": [{"start": "$since"}]}"""
    }}]}}"""

    /**
     * Takes a nullable intent because handleDeepLink may return null. setup() takes the activity
     * through create, start and resume before it is returned.
     */
    private fun detail(intent: Intent?) = Robolectric.buildActivity(DisruptionDetailActivity::class.java, intent).setup().get()

    @Test
    fun aDeepLinkOpensItsDisruptionAndAMissingOneClosesTheScreen() {
        on("GET /network/disruptions", alerts("roadworks"))
        val module = DisruptionsUiModule(app)

        // The view-service-update path carries the id as its last segment, so this opens the
        // detail screen for roadworks. Its texts appear only after the list has loaded.
        val screen = detail(module.handleDeepLink(app, Uri.parse("app://localhost/app/view-service-update/roadworks")))
        waitFor { screen.findViewById<TextView>(R.id.disruption_header)?.text == "Alert roadworks" }
        assertEquals("About roadworks", screen.findViewById<TextView>(R.id.disruption_description).text)

        // No alert with id gone is served, so the screen asks for that one disruption exactly once
        // and then finishes itself.
        val missing = detail(module.handleDeepLink(app, Uri.parse("app://localhost/disruptions/gone")))
        waitFor { missing.isFinishing }
        assertEquals(1, count("GET /network/disruptions/gone"))
    }

    @Test
    fun aFailedLoadClosesTheDetailScreen() {
        // Every list request fails, so the detail screen has nothing to show and must close.
        on("GET /network/disruptions", 503)
        val screen = detail(DisruptionsUiModule(app).createViewDisruptionIntent(app, listOf("roadworks")))
        waitFor { screen.isFinishing }
    }

    @Test
    fun theListShowsTheDisruptionsOrARowSayingThereAreNoneWithThePrompt() {
        // The first request gets alerts a and b, and the reload below gets an empty body with no
        // alerts.
        on("GET /network/disruptions", alerts("a", "b"), "{}")
        // Notifications are off for the app, which is the state in which the empty row shows its
        // prompt.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        // Stands in for the notifications module, so that the prompt's click starts a plain intent
        // whose section extra can be read back.
        val notifications = object : NotificationUiModule(app) {
            override val entryClass = DisruptionsActivity::class.java
            override fun createRootIntent(context: Context, section: String) = Intent(context, entryClass).putExtra("section", section)
        }
        // The framework's module list is shared across tests, so the added module is taken out in
        // the finally block even when an assertion fails.
        val modules = framework().uiModules() as MutableList<UiModule>
        modules += notifications
        try {
            val activity = Robolectric.buildActivity(DisruptionsActivity::class.java).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
            // Position 1 holds the second alert, so once its row exists both rows are laid out.
            waitFor(100) { list.findViewHolderForAdapterPosition(1) != null }
            assertEquals("Alert b", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(com.fensanix.core.ui.R.id.action).text)

            // The reload brings the second stubbed answer, which has no alerts, so the rows are
            // replaced by one EmptyViewHolder at position 0.
            app.mooseComponent!!.disruptionsRepo().reload(fromApi = true)
            waitFor(100) { list.findViewHolderForAdapterPosition(0) is EmptyViewHolder }
            val empty = list.findViewHolderForAdapterPosition(0) as EmptyViewHolder
            // The empty text names today's date in the format asAbsoluteDisplay gives.
            assertEquals("No disruptions on ${DateTime.now().asAbsoluteDisplay()}", empty.binding.emptyText.text.toString())
            assertEquals(View.VISIBLE, empty.binding.notificationPromptContainer.visibility)

            empty.binding.notificationPromptContainer.performClick()
            assertEquals("travel_updates", shadowOf(activity).nextStartedActivity.getStringExtra("section"))
            // Showing the prompt and tapping it each log one event, in that order.
            assertEquals(listOf("pta_prompt_shown", "pta_prompt_actioned"), tracker.events.map { it.first })
        } finally {
            modules -= notifications
        }
    }
}
