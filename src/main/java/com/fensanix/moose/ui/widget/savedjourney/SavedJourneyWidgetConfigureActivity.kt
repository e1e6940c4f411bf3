/*
 * An activity for setting up a saved-journey widget; its favourites store and widget settings are
 * lateinit fields filled by its members injector.
 */
package com.fensanix.moose.ui.widget.savedjourney

import androidx.appcompat.app.AppCompatActivity
import com.fensanix.core.data.preferences.FavouritesPreference
import javax.inject.Inject

/**
 * Configures a saved-journey widget.
 */
class SavedJourneyWidgetConfigureActivity : AppCompatActivity() {

    @Inject lateinit var favouritePrefs: FavouritesPreference
    @Inject lateinit var widgetPreferences: SavedJourneyWidgetPreferences
}
