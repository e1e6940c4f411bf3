package com.fensanix

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.preference.PreferenceManager
import com.fensanix.framework.BaseFrameworkApplication
import com.fensanix.framework.framework
import com.fensanix.framework.ui.BaseActivity
import com.fensanix.framework.ui.navigationdrawer.model.FeatureMenuItem
import com.fensanix.framework.ui.navigationdrawer.model.LinkItem
import com.fensanix.framework.ui.navigationdrawer.model.MenuItem
import com.google.android.material.navigation.NavigationView

/**
 * The app's launcher screen: a navigation drawer that lists the registered features. On a fresh
 * start it opens a deep link (the app's links, app://localhost/...) through the first module that
 * handles it, or else the start screen the user chose in the settings ("initial_screen", an
 * activity's simple name), or else the first feature.
 */
class LaunchActivity : BaseActivity() {

    override fun bindView() {
        setContentView(R.layout.activity_launch)
        setSupportActionBar(toolbar)
        setTitle(com.fensanix.framework.R.string.app_name)
    }

    override fun bindUi() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        val toggle = ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close)
        drawer.addDrawerListener(toggle)
        toggle.syncState()

        val navigation = findViewById<NavigationView>(R.id.navigation)
        navigationItems().forEach { (id, item) ->
            val title = BaseFrameworkApplication.FEATURE_TITLE_PROCESSOR(getString(item.title))
            navigation.menu.add(0, id, item.order, title).setIcon(item.iconRes)
        }
        navigation.setNavigationItemSelectedListener { menuItem ->
            drawer.closeDrawers()
            framework().navigationItems()[menuItem.itemId]?.let { open(it) }
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return

        // The config and the operator are checked again each time the app is launched.
        (application as? BaseFrameworkApplication)?.updateAppConfig()

        val link = intent.data
        if (link != null) {
            openDeepLink(link)
        } else {
            startScreen()?.let { open(it) }
        }
    }

    private fun openDeepLink(uri: Uri) {
        framework().uiModules().let { synchronized(it) { it.toList() } }
            .firstNotNullOfOrNull { it.handleDeepLink(this, uri) }
            ?.let { startActivity(it) }
    }

    /**
     * The features a user can start on, in the drawer's order: settings and feedback are not.
     */
    private fun startScreens(): List<FeatureMenuItem> = navigationItems()
        .filter { (id, item) -> item is FeatureMenuItem && id != R.id.menu_settings && id != R.id.menu_feedback }
        .map { it.second as FeatureMenuItem }

    private fun startScreen(): FeatureMenuItem? {
        val screens = startScreens()
        val chosen = PreferenceManager.getDefaultSharedPreferences(this).getString("initial_screen", null)
        return screens.firstOrNull { it.activity?.simpleName == chosen } ?: screens.firstOrNull()
    }

    private fun navigationItems(): List<Pair<Int, MenuItem>> =
        framework().navigationItems().toList().sortedBy { it.second.order }

    private fun open(item: MenuItem) {
        when (item) {
            is FeatureMenuItem -> item.activity?.let { startActivity(Intent(this, it)) }
            is LinkItem -> item.url().takeIf { it.isNotBlank() }?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
    }
}
