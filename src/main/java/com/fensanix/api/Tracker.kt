/*
 * Logs the settings screen's button taps to the shared analytics tracker as "select_content"
 * events. Each event carries the tapped item, the current page's title and the chosen value.
 */
package com.fensanix.api

import android.content.Context
import androidx.core.os.bundleOf
import com.fensanix.framework.di.baseTracker
import com.fensanix.framework.util.title

/**
 * The settings' analytics. A var, so a subclass of [AppTracker] can be swapped in.
 */
object Tracker {
    var tracker = AppTracker()
}

open class AppTracker {
    /**
     * The theme string is logged exactly as passed, next to the title read from the given context.
     */
    open fun tappedChangeTheme(context: Context, theme: String) =
        baseTracker().logEvent(
            "select_content",
            bundleOf(
                "content_type" to "Button press",
                "item_id" to "Change theme",
                "current_page" to context.title,
                "theme" to theme
            )
        )

    open fun tappedChangeInitialScreen(context: Context, screen: String) =
        baseTracker().logEvent(
            "select_content",
            bundleOf(
                "content_type" to "Button press",
                "item_id" to "Change start screen",
                "current_page" to context.title,
                "start_screen" to screen
            )
        )
}
