/*
 * Stores each widget's settings (theme, opacity, stop name, link and type) as a value map kept per
 * widget id through BaseWidgetPreferences. Getters fall back to a dark theme, opacity 100 and
 * empty strings when a value is absent.
 */
package com.fensanix.moose.ui.widget.favouritestop

import android.content.Context
import com.fensanix.api.features.network.TransportMode
import com.fensanix.framework.api.preference.BaseWidgetPreferences
import javax.inject.Inject

class FavouriteStopWidgetPreferences @Inject constructor(context: Context) :
    BaseWidgetPreferences(context, "com.wearebase.moose.mooseui.favourite_stop_widget_preferences") {

    companion object {
        private const val PREFERENCES_FILE = "favourite_stop_widget_preferences"
        private const val THEME = "THEME"
        private const val OPACITY = "OPACITY"
        private const val STOP_TITLE = "NAME"
        private const val STOP_HREF = "HREF"
        private const val STOP_TYPE = "STOP_TYPE"
        private const val WIDE_LAYOUT = "WIDE_LAYOUT"
        /**
         * Theme values match the style spinner positions in the configuration screen.
         */
        const val THEME_LIGHT = 1
        const val THEME_DARK = 0
    }

    fun getTheme(widgetId: Int): Int {
        return getValues(widgetId)[THEME] as Int? ?: THEME_DARK
    }

    fun getOpacity(widgetId: Int): Int {
        return getValues(widgetId)[OPACITY] as Int? ?: 100
    }

    fun getStopTitle(widgetId: Int): String {
        return getValues(widgetId)[STOP_TITLE] as String? ?: ""
    }

    fun getStopLink(widgetId: Int): String {
        return getValues(widgetId)[STOP_HREF] as String? ?: ""
    }

    fun getStopType(widgetId: Int): String {
        return getValues(widgetId)[STOP_TYPE] as String? ?: ""
    }

    /**
     * @param widgetId - AppWidgetManager ID
     * @param theme - Light or Dark theme identifier
     * @param opacity - Widget opacity
     * @param title - Stop name
     */
    fun setConfiguration(widgetId: Int, theme: Int, opacity: Int, title: String, href: String, type: TransportMode) {
        // Reads the current map before deleting the stored entry, so keys that are not overwritten
        // below are written back along with the new ones.
        val values = getValues(widgetId)
        delete(widgetId)
        values[THEME] = theme
        values[OPACITY] = opacity
        values[STOP_TITLE] = title
        values[STOP_HREF] = href
        // Saves the mode as its lowercased enum name, e.g. Tram becomes "tram", which is the
        // string getStopType later returns.
        values[STOP_TYPE] = type.name.lowercase()

        setValues(widgetId, values)
    }
}
