/*
 * Plugs the settings screen into the app shell with three pieces: its entry activity, a drawer
 * item that opens that activity, and a deep-link check.
 */
package com.fensanix.features.about.di

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.fensanix.R
import com.fensanix.features.about.ui.activity.AboutActivity
import com.fensanix.framework.di.UiModule
import com.fensanix.framework.ui.navigationdrawer.model.FeatureMenuItem
import com.fensanix.framework.ui.navigationdrawer.model.MenuItem

/**
 * The settings: the drawer's last entry, and the link /settings.
 */
class AboutUiModule(context: Context) : UiModule(context) {

    override val entryClass: Class<out AppCompatActivity> = AboutActivity::class.java

    /**
     * Builds the drawer item with order 999 and the settings id, title and icon. The item opens
     * entryClass.
     */
    override fun navigationItem(): MenuItem = FeatureMenuItem(
        order = 999,
        id = R.id.menu_settings,
        title = R.string.settings_title,
        icon = R.drawable.ic_nav_settings,
        activity = entryClass
    )

    /**
     * uri.path leaves out the query, so "/settings?x=1" matches. "/settings/" or a longer path
     * gets null, which means this module does not take the link.
     */
    override fun handleDeepLink(context: Context, uri: Uri): Intent? =
        if (uri.path == "/settings") createRootIntent(context) else null
}
