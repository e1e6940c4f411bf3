/*
 * Registers the explore map as a feature. entryClass names the activity to open, and
 * navigationItem builds the drawer entry from it.
 */
package com.fensanix.features.explore.di

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.fensanix.features.explore.ui.activity.ExploreActivity
import com.fensanix.framework.di.UiModule
import com.fensanix.framework.ui.navigationdrawer.model.FeatureMenuItem
import com.fensanix.moose.R
import com.fensanix.framework.ui.navigationdrawer.model.MenuItem
import javax.inject.Inject

/**
 * The explore map.
 */
class ExploreUiModule @Inject constructor(context: Context) : UiModule(context) {

    override val entryClass: Class<out AppCompatActivity> = ExploreActivity::class.java

    /**
     * The menu item launches entryClass, so changing the entry activity also changes the menu
     * target.
     */
    override fun navigationItem(): MenuItem = FeatureMenuItem(
        order = 10,
        id = R.id.menu_explore,
        title = R.string.explore_title,
        icon = R.drawable.ic_nav_explore,
        activity = entryClass
    )
}
