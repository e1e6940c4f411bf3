package com.fensanix.features.decommissioned.di

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.fensanix.R
import com.fensanix.features.decommissioned.ui.activity.DecommissionedActivity
import com.fensanix.framework.di.UiModule
import com.fensanix.framework.ui.navigationdrawer.model.FeatureMenuItem
import com.fensanix.framework.ui.navigationdrawer.model.MenuItem

/**
 * Registered in place of the features when the config says the app is decommissioned: its screen,
 * the only feature then, tells the user the service has ended.
 */
class DecommissionedUiModule(context: Context) : UiModule(context) {

    override val entryClass: Class<out AppCompatActivity> = DecommissionedActivity::class.java

    override fun navigationItem(): MenuItem = FeatureMenuItem(
        order = 0,
        id = R.id.menu_decommissioned,
        title = R.string.decommissioned_title,
        icon = R.drawable.ic_nav_settings,
        activity = entryClass
    )
}
