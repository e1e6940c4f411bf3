/*
 * Builds the journey-planner launcher shortcut with the id "journey_plan", a label from str, the
 * planner icon, and the intent from the journey planner UI module's createRootIntent.
 */
package com.fensanix.moose.ui.shortcuts

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.graphics.drawable.Icon
import android.os.Build
import com.fensanix.locales.str
import com.fensanix.moose.R
import com.fensanix.moose.di.mooseComponent

/**
 * The launcher shortcut to the journey planner (none before API 25, which has no shortcuts).
 */
object JourneyPlanShortcut {
    fun create(context: Context): ShortcutInfo? {
        // Returns null below API 25 (N_MR1), where ShortcutInfo does not exist. Callers must allow
        // for that.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) return null
        // The intent gets ACTION_VIEW before build, because a shortcut intent without an action is
        // rejected.
        return ShortcutInfo.Builder(context, "journey_plan")
            .setShortLabel(str(R.string.journey_planner_title))
            .setIcon(Icon.createWithResource(context, R.drawable.ic_nav_jp))
            .setIntent(mooseComponent(context).journeyPlannerUiModule().createRootIntent(context).setAction(Intent.ACTION_VIEW))
            .build()
    }
}
