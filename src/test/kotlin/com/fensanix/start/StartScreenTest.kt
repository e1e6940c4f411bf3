package com.fensanix.start

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.fensanix.DarkThemeAboutItem
import com.fensanix.InitialScreenAboutItem
import com.fensanix.LaunchActivity
import com.fensanix.R
import com.fensanix.TestFrameworkApplication
import com.fensanix.api.provider.ContextLocaleProvider
import com.fensanix.features.disruptions.di.DisruptionsUiModule
import com.fensanix.features.disruptions.ui.activity.DisruptionDetailActivity
import com.fensanix.features.disruptions.ui.activity.DisruptionsActivity
import com.fensanix.features.services.di.ServicesUiModule
import com.fensanix.features.services.ui.activity.ServicesActivity
import com.fensanix.framework.di.FrameworkModule
import com.fensanix.framework.di.UiModule
import com.fensanix.framework.framework
import com.fensanix.framework.util.tracking.FirebaseTracker
import com.fensanix.locales.AppLocale
import com.google.android.material.navigation.NavigationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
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
import org.robolectric.shadows.ShadowDialog

/**
 * The launch screen and the two settings that shape it, with the services and disruptions
 * features registered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestFrameworkApplication::class)
class StartScreenTest {
    private val app = ApplicationProvider.getApplicationContext<TestFrameworkApplication>()
    private val preferences = PreferenceManager.getDefaultSharedPreferences(app)

    @Before
    fun register() {
        AppLocale.localeProvider = ContextLocaleProvider(app)
        FrameworkModule.defaultTracker = FirebaseTracker(app, CoroutineScope(Job()))
        (framework().uiModules() as MutableList<UiModule>).addAll(listOf(DisruptionsUiModule(app), ServicesUiModule(app)))
    }

    @After
    fun reset() {
        FrameworkModule.defaultTracker = null
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)) = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()

    private fun choose(index: Int) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, index, index.toLong())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun theLaunchListsTheFeaturesAndOpensTheFirstTheChosenStartScreenOrTheDeepLink() {
        val first = launch()
        val menu = first.findViewById<NavigationView>(R.id.navigation).menu
        assertEquals(listOf("Services", "Disruptions"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        assertEquals(ServicesActivity::class.java.name, shadowOf(first).nextStartedActivity.component?.className)

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val item = InitialScreenAboutItem()
        item.invalidate(host)
        assertEquals("Services", item.additionalInfo.toString())
        item.listener!!.onClick(View(host))
        choose(1)
        assertEquals("DisruptionsActivity", preferences.getString("initial_screen", null))
        assertEquals("Disruptions", item.additionalInfo.toString())
        assertEquals(DisruptionsActivity::class.java.name, shadowOf(launch()).nextStartedActivity.component?.className)

        val link = launch(Intent(Intent.ACTION_VIEW, Uri.parse("app://localhost/disruptions/roadworks")))
        val opened = shadowOf(link).nextStartedActivity
        assertEquals(DisruptionDetailActivity::class.java.name, opened.component?.className)
        assertEquals("roadworks", opened.getStringExtra(DisruptionsUiModule.EXTRA_DISRUPTION))
    }

    @Test
    fun choosingTheDarkThemeStoresItAppliesItAndReopensTheScreen() {
        // Activities of earlier tests in this process would be recreated with the new theme too.
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .get(null) as MutableCollection<*>).clear()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java, Intent(app, AppCompatActivity::class.java)).setup().get()
        val item = DarkThemeAboutItem()
        item.invalidate(host)
        assertEquals("System default", item.additionalInfo.toString())

        item.listener!!.onClick(View(host))
        choose(1)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, preferences.getInt("dark_mode", -1))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(host.isFinishing)
        val reopened = shadowOf(host).nextStartedActivity
        assertEquals(AppCompatActivity::class.java.name, reopened.component?.className)
        assertTrue(reopened.flags and Intent.FLAG_ACTIVITY_NO_ANIMATION != 0)
    }
}
