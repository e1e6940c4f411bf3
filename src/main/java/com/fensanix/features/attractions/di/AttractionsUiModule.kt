/*
 * Registers the What's on feature with the app's UI framework. Its entry screen is
 * WhatsOnActivity, and its navigation drawer item, with the what's-on title and icon, opens that
 * same activity.
 */
package com.fensanix.features.attractions.di

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.fensanix.events.R
import com.fensanix.features.attractions.ui.activity.WhatsOnActivity
import com.fensanix.framework.di.UiModule
import com.fensanix.framework.ui.navigationdrawer.model.FeatureMenuItem
import com.fensanix.framework.ui.navigationdrawer.model.MenuItem

/**
 * What's on: the attractions and events near the network.
 */
class AttractionsUiModule(context: Context) : UiModule(context) {

    override val entryClass: Class<out AppCompatActivity> = WhatsOnActivity::class.java

    /**
     * The item's activity reuses entryClass, so the drawer item and the module's entry always open
     * the same screen.
     */
    override fun navigationItem(): MenuItem = FeatureMenuItem(
        order = 60,
        id = R.id.menu_whats_on,
        title = R.string.whats_on_title,
        icon = R.drawable.ic_nav_whatson,
        activity = entryClass
    )
}
