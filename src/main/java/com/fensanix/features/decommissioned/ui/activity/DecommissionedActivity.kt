/*
 * Shows a fixed notice in the shared base layout: bindView sets the decommissioned title and adds
 * a padded TextView with the message into the layout's container.
 */
package com.fensanix.features.decommissioned.ui.activity

import android.widget.FrameLayout
import android.widget.TextView
import com.fensanix.R
import com.fensanix.framework.ui.BaseActivity

/**
 * Tells the user the app is no longer in service.
 */
class DecommissionedActivity : BaseActivity() {

    override fun bindView() {
        setContentView(com.fensanix.framework.R.layout.activity_base)
        setSupportActionBar(toolbar)
        title = getString(R.string.decommissioned_title)
        findViewById<FrameLayout>(com.fensanix.framework.R.id.container).addView(
            TextView(this).apply {
                // These values are in pixels, because setPadding takes pixels.
                setPadding(48, 48, 48, 48)
                setText(R.string.decommissioned_message)
            }
        )
    }
}
