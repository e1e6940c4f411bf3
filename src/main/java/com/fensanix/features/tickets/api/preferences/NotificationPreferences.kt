package com.fensanix.features.tickets.api.preferences

import android.content.Context
import javax.inject.Inject

/**
 * Where the user's choices about ticket reminders are kept.
 */
class NotificationPreferences @Inject constructor(context: Context)
