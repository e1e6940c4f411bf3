/*
 * Draws each favourite-stop widget instance from the settings stored under its widget id, and
 * drops those settings when the instance is removed. onUpdate reads the theme, opacity, title and
 * stop type for each id from FavouriteStopWidgetPreferences, builds one RemoteViews from them and
 * hands it to AppWidgetManager. onDeleted deletes the same per-id entries.
 */
package com.fensanix.moose.ui.widget.favouritestop

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.RemoteViews
import com.fensanix.api.features.network.TransportMode
import com.fensanix.features.explore.ui.activity.ExploreActivity
import com.fensanix.moose.R

/**
 * The favourite-stop home-screen widget: the stop's name and mode icon on the configured theme and
 * opacity; a tap opens the map.
 */
class FavouriteStopWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, manager: AppWidgetManager, appWidgetIds: IntArray) {
        val preferences = FavouriteStopWidgetPreferences(context)
        appWidgetIds.forEach { id ->
            val dark = preferences.getTheme(id) == FavouriteStopWidgetPreferences.THEME_DARK
            // The opacity percentage becomes an alpha byte through integer division: 50 gives
            // 12750 / 100 = 127, and 100 gives 255.
            val alpha = preferences.getOpacity(id) * 255 / 100
            val views = RemoteViews(context.packageName, R.layout.widget_favorite_stop_normal).apply {
                setTextViewText(R.id.stop_name, preferences.getStopTitle(id))
                setTextColor(R.id.stop_name, if (dark) Color.WHITE else Color.BLACK)
                setInt(R.id.widget_root, "setBackgroundColor", if (dark) Color.argb(alpha, 0, 0, 0) else Color.argb(alpha, 255, 255, 255))
                // Only a stop type equal to "tram", the lowercased TransportMode.Tram name, gets
                // the tram icon. Any other stored value, including none, shows the bus icon.
                setImageViewResource(
                    R.id.icon,
                    if (preferences.getStopType(id) == TransportMode.Tram.name.lowercase()) R.drawable.ic_search_tram_stop
                    else R.drawable.ic_search_bus_stop
                )
                // Using the widget id as the request code gives each widget its own PendingIntent,
                // since the intents are otherwise identical. FLAG_IMMUTABLE is required when
                // targeting Android 12 or later.
                setOnClickPendingIntent(
                    R.id.widget_root,
                    PendingIntent.getActivity(
                        context, id,
                        Intent(context, ExploreActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }
            manager.updateAppWidget(id, views)
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        val preferences = FavouriteStopWidgetPreferences(context)
        appWidgetIds.forEach { preferences.delete(it) }
    }
}
