/*
 * Registers the services feature: ServicesActivity is its entry, shown in the navigation drawer at
 * order 20. createLineSearchIntent opens the same activity on the line search by setting the
 * line_search extra, which ServicesActivity checks before any other extra.
 */
package com.fensanix.features.services.di

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.fensanix.features.services.ui.activity.ServicesActivity
import com.fensanix.framework.di.UiModule
import com.fensanix.framework.ui.navigationdrawer.model.FeatureMenuItem
import com.fensanix.framework.ui.navigationdrawer.model.MenuItem
import com.fensanix.moose.R
import javax.inject.Inject

/**
 * The services list (its root shows the favourite lines and the categories), and the line search.
 */
class ServicesUiModule @Inject constructor(context: Context) :
    UiModule(context) {

    override val entryClass: Class<out AppCompatActivity> = ServicesActivity::class.java

    override fun navigationItem(): MenuItem = FeatureMenuItem(
        order = 20,
        id = R.id.menu_services,
        title = R.string.services_title,
        icon = R.drawable.ic_nav_services,
        activity = entryClass
    )

    fun createLineSearchIntent(context: Context): Intent =
        createRootIntent(context).putExtra(ServicesActivity.EXTRA_LINE_SEARCH, true)
}
