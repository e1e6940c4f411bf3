package com.fensanix.notifications.api.preference

import android.content.Context
import javax.inject.Inject

/**
 * The travel-updates choices kept on this device: whether they are on, and whether the user has
 * dismissed the prompt that offers them.
 */
class PushNotificationPreferences @Inject constructor(context: Context) {

    private val preferences = context.getSharedPreferences("com.fensanix.notifications", Context.MODE_PRIVATE)

    var travelUpdatesEnabled: Boolean
        get() = preferences.getBoolean(KEY_ENABLED, false)
        set(value) = preferences.edit().putBoolean(KEY_ENABLED, value).apply()

    var travelUpdatesDismissed: Boolean
        get() = preferences.getBoolean(KEY_DISMISSED, false)
        set(value) = preferences.edit().putBoolean(KEY_DISMISSED, value).apply()

    private companion object {
        const val KEY_ENABLED = "travel_updates_enabled"
        const val KEY_DISMISSED = "travel_updates_dismissed"
    }
}
