/*
 * Implements the notifications UI module with one settings row for travel updates. The row shows
 * on or off from the preference repository, and a tap opens the entry class,
 * NotificationSettingsActivity, using the tapped view's context.
 */
package com.fensanix.notifications.di

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.fensanix.events.R
import com.fensanix.framework.ui.AboutItem
import com.fensanix.locales.str
import com.fensanix.notifications.api.repository.NotificationPreferenceRepository
import com.fensanix.notifications.ui.activity.NotificationSettingsActivity

/**
 * The notification settings: a settings row telling whether travel updates are on, which opens
 * them.
 */
class TravelUpdatesUiModule(
    context: Context,
    private val repository: NotificationPreferenceRepository
) : NotificationUiModule(context) {

    override val entryClass: Class<out AppCompatActivity> = NotificationSettingsActivity::class.java

    /**
     * Narrows the nullable result to a non-null Intent: the base root intent with the section
     * stored under EXTRA_SECTION.
     */
    override fun createRootIntent(context: Context, section: String): Intent =
        createRootIntent(context).putExtra(NotificationSettingsActivity.EXTRA_SECTION, section)

    override fun aboutItem(): List<AboutItem> = listOf(
        object : AboutItem(title = str(R.string.notifications_travel_updates)) {
            override fun invalidate(context: Context) {
                // Reads the repository on each invalidate, so the row reflects the current
                // setting; for example, enabled gives notifications_on.
                additionalInfo = str(if (repository.getTravelUpdatesEnabled()) R.string.notifications_on else R.string.notifications_off)
            }
        }.apply {
            listener = View.OnClickListener { it.context.startActivity(createRootIntent(it.context)) }
        }
    )
}
