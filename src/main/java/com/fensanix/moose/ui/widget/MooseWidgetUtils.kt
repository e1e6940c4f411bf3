package com.fensanix.moose.ui.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import com.fensanix.api.features.network.journeyplanner.SavedJourney
import com.fensanix.moose.ui.widget.favouritestop.FavouriteStopWidgetProvider

/**
 * Offers the home-screen widgets of the network features after the user saves something.
 */
object MooseWidgetUtils {

    /**
     * Asks the launcher to pin the app's saved-journey widget, where the launcher can pin widgets and
     * the app has one.
     */
    @Suppress("UNUSED_PARAMETER")
    fun showSavedJourneyWidgetPrompt(context: Context, journey: SavedJourney) {
        val manager = AppWidgetManager.getInstance(context) ?: return
        if (!manager.isRequestPinAppWidgetSupported) return
        manager.getInstalledProvidersForPackage(context.packageName, null)
            .firstOrNull { it.provider.className.endsWith("SavedJourneyWidgetProvider") }
            ?.let { manager.requestPinAppWidget(it.provider, null, null) }
    }

    /**
     * Asks the launcher to pin the favourite-stop widget, where the launcher can pin widgets.
     */
    @Suppress("UNUSED_PARAMETER")
    fun showFavouriteStopWidgetPrompt(context: Context, title: String, href: String, name: String, type: String) {
        val manager = AppWidgetManager.getInstance(context) ?: return
        if (!manager.isRequestPinAppWidgetSupported) return
        manager.requestPinAppWidget(ComponentName(context, FavouriteStopWidgetProvider::class.java), null, null)
    }
}
