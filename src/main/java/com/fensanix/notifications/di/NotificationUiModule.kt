package com.fensanix.notifications.di

import android.content.Context
import android.content.Intent
import com.fensanix.framework.di.UiModule

/**
 * The notifications feature as other features reach it: its settings, opened at a section.
 */
abstract class NotificationUiModule(context: Context) : UiModule(context) {

    /**
     * The notification settings opened at the section, e.g. "travel_updates"; null when there is
     * nothing to open.
     */
    abstract fun createRootIntent(context: Context, section: String): Intent?
}
