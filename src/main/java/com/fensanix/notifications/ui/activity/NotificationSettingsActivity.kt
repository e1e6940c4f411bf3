/*
 * Shows a single switch for travel updates inside the framework's base layout. The switch takes
 * its start state from the preference repository and writes each change back.
 */
package com.fensanix.notifications.ui.activity

import android.view.ViewGroup
import com.fensanix.events.R
import com.fensanix.framework.ui.BaseActivity
import com.fensanix.notifications.di.notificationComponent
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * The notification settings: travel updates on or off.
 */
class NotificationSettingsActivity : BaseActivity() {

    override fun bindView() {
        setContentView(com.fensanix.framework.R.layout.activity_base)
        setSupportActionBar(toolbar)
        setTitle(R.string.notifications_title)
    }

    override fun bindUi() {
        // notificationComponent() throws IllegalStateException if the application has not built
        // the component yet.
        val repository = notificationComponent().notificationPreferenceRepository()
        val travelUpdates = SwitchMaterial(this).apply {
            setText(R.string.notifications_travel_updates)
            // This is set before the listener is attached, so loading the stored value does not
            // write it back.
            isChecked = repository.getTravelUpdatesEnabled()
            setOnCheckedChangeListener { _, checked -> repository.setTravelUpdatesEnabled(checked) }
        }
        findViewById<ViewGroup>(com.fensanix.framework.R.id.container).addView(travelUpdates)
    }

    companion object {
        const val EXTRA_SECTION = "section"
    }
}
