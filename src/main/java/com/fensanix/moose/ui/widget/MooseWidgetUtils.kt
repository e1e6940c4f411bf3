package com.fensanix.moose.ui.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import com.fensanix.api.features.network.journeyplanner.SavedJourney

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
}
