/*
 * Keeps two map-layer switches in a private SharedPreferences file. Each property reads its key on
 * every get and writes it on every set, so nothing is held in memory between calls.
 */
package com.fensanix.api.preference

import android.content.Context
import androidx.core.content.edit

/**
 * Which of the map's optional layers the user left switched on.
 */
class MapPreferences(context: Context) {

    private val preferences = context.getSharedPreferences("map_preferences", Context.MODE_PRIVATE)

    /**
     * A key that was never written reads as false. Each set is saved through edit with apply, so
     * the write is queued rather than waited for.
     */
    var isLiveBusesEnabled: Boolean
        get() = preferences.getBoolean(LIVE_BUSES, false)
        set(value) = preferences.edit { putBoolean(LIVE_BUSES, value) }

    var isBikeShareEnabled: Boolean
        get() = preferences.getBoolean(BIKE_SHARE, false)
        set(value) = preferences.edit { putBoolean(BIKE_SHARE, value) }

    private companion object {
        const val LIVE_BUSES = "live_buses_enabled"
        const val BIKE_SHARE = "bike_share_enabled"
    }
}
