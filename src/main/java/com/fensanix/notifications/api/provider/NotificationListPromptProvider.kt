package com.fensanix.notifications.api.provider

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import javax.inject.Inject

/**
 * Tells the lists whether to prompt for travel updates: they prompt while the updates can't reach
 * the user.
 */
class NotificationListPromptProvider @Inject constructor(private val context: Context) {

    /**
     * Whether the app may post the travel updates (the user hasn't turned its notifications off).
     */
    fun isPreferenceEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
