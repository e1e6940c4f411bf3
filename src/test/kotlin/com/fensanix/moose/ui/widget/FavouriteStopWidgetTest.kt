/*
 * Tests the configure screen of the favourite stop widget against the mock server. In the first
 * test a stored favourite stop is fetched and shown, and saving stores the stop's type, title and
 * opacity under the widget id, returns that id with RESULT_OK, finishes the screen and broadcasts
 * an update to the widget provider. The second test checks that the screen finishes with no stop
 * lookup when the widget id is missing or the explore flag is off. Feature flags reach the moose
 * component built in MooseTest.installGraph through the overridden features property.
 */
package com.fensanix.moose.ui.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.Button
import android.widget.SeekBar
import android.view.View
import com.fensanix.api.features.common.Link
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.core.data.di.CoreDataModule
import com.fensanix.core.data.repository.FavouritesRepository
import com.fensanix.moose.MooseTest
import com.fensanix.moose.R
import com.fensanix.moose.ui.widget.favouritestop.FavouriteStopWidgetConfigureActivity
import com.fensanix.moose.ui.widget.favouritestop.FavouriteStopWidgetPreferences
import com.fensanix.moose.ui.widget.favouritestop.FavouriteStopWidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class FavouriteStopWidgetTest : MooseTest() {
    /**
     * A var read through the getter below, so a test can change it and any later read of features
     * returns the new map.
     */
    private var flags = mapOf(ConfigFeatureKey.explore to true)
    override val features get() = flags

    /**
     * setup() takes the activity through create, start and resume before the instance is returned.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(FavouriteStopWidgetConfigureActivity::class.java, intent).setup().get()

    @Test
    fun savesTheChosenStopForTheWidgetAndReturnsItsId() {
        // Writes the favourites through the CoreDataModule providers, so the screen's stored
        // favourites hold exactly this one stop.
        CoreDataModule().run { provideFavouritesPreferences(providesFavouriteSharedPreferences(app)) }
            .store(FavouritesRepository.Favourites(stops = listOf(Link("/network/stops/atco-000A"))))
        // The stop type "Tram" is expected to be stored lowercased, as "tram", in the assertions
        // below.
        on("GET /network/stops/atco-000A", """{"commonName": "Central", "stopType": "Tram", "indicator": "Platform 1", "bearing": "E",
            "atcoCode": "atco-000A", "_links": {"self": {"href": "/network/stops/atco-000A"}}}""")

        val activity = open(Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7))
        // Until loaded becomes visible the result is still RESULT_CANCELED, so the check below
        // holds for a screen that is not yet saved.
        waitFor { activity.findViewById<View>(R.id.loaded).visibility == View.VISIBLE }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        // Progress 30 is expected to be stored as opacity 50, which is the progress plus 20.
        val seek = activity.findViewById<SeekBar>(R.id.opacity_seek).apply { progress = 30 }
        activity.findViewById<Button>(R.id.save_widget).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(7, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        assertTrue(activity.isFinishing)
        val preferences = FavouriteStopWidgetPreferences(app)
        assertEquals("tram", preferences.getStopType(7))
        assertEquals(seek.progress + 20, preferences.getOpacity(7))
        assertEquals("Central", preferences.getStopTitle(7))
        // The last broadcast must target FavouriteStopWidgetProvider and carry only id 7, the
        // widget just saved.
        val update = shadowOf(app).broadcastIntents.last()
        assertEquals(FavouriteStopWidgetProvider::class.java.name, update.component?.className)
        assertEquals(7, update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)!!.single())
        // A widget never configured reads its defaults.
        assertEquals(100, preferences.getOpacity(8))
        assertEquals("", preferences.getStopTitle(8))
    }

    @Test
    fun closesWithoutAWidgetIdOrWithExploreOff() {
        // With no widget id extra the screen finishes at once and keeps RESULT_CANCELED.
        val noId = open(Intent())
        assertTrue(noId.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(noId).resultCode)

        // Explore is switched off only after installGraph has run, yet the screen below is
        // expected to finish, so it must read the flags after this change.
        flags = mapOf(ConfigFeatureKey.explore to false)
        val off = open(Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7))
        assertTrue(off.isFinishing)
        // Neither screen reached any /network/stops path on the mock server.
        assertFalse(requests.any { it.path!!.startsWith("/network/stops") })
    }
}
