/*
 * Builds a launcher shortcut with the id "tickets" that opens the ticketing screen. The intent
 * comes from the first registered UI module that implements ITicketsUiModule.
 */
package com.fensanix.puffin.ui.shortcuts

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.graphics.drawable.Icon
import com.fensanix.core.feature.ITicketsUiModule
import com.fensanix.framework.framework
import com.fensanix.locales.str
import com.fensanix.puffin.R

/**
 * The launcher shortcut to the ticketing screen; null when the app has no ticketing.
 */
object TicketListShortcut {
    fun create(context: Context): ShortcutInfo? {
        // If no UI module implements ITicketsUiModule, or it returns no intent, the shortcut is
        // not built and create returns null.
        val intent = framework().uiModules().filterIsInstance<ITicketsUiModule>().firstOrNull()
            ?.createTicketingIntent(context) ?: return null
        // Shortcut intents must carry an action, so ACTION_VIEW is set on the intent the module
        // returned; this changes that intent object itself.
        return ShortcutInfo.Builder(context, "tickets")
            .setShortLabel(str(R.string.tickets_title))
            .setIcon(Icon.createWithResource(context, R.drawable.ic_nav_tickets))
            .setIntent(intent.setAction(Intent.ACTION_VIEW))
            .build()
    }
}
