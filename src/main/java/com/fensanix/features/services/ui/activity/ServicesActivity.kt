package com.fensanix.features.services.ui.activity

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.fensanix.features.services.ui.fragment.LinesSearchFragment
import com.fensanix.features.services.ui.fragment.NetworkChangeDetailFragment
import com.fensanix.features.services.ui.fragment.ServicesFragment
import com.fensanix.framework.R
import com.fensanix.framework.ui.BaseActivity

/**
 * The services screens (ServicesUiModule's entry): the services list at the category in the
 * "category_href" extra (the root without one), the network change in "network_change_href", or
 * the line search with "line_search". The extras are the screen's arguments.
 */
class ServicesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (savedInstanceState == null) {
            val screen: Class<out Fragment> = when {
                intent.getBooleanExtra(EXTRA_LINE_SEARCH, false) -> LinesSearchFragment::class.java
                intent.hasExtra(EXTRA_NETWORK_CHANGE) -> NetworkChangeDetailFragment::class.java
                else -> ServicesFragment::class.java
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, screen, intent.extras)
                .commit()
        }
    }

    /**
     * Shows the screen as the feature's root: no up arrow, and the app bar only when appBar is set.
     */
    fun setRoot(appBar: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        appbarLayout.isVisible = appBar
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        const val EXTRA_CATEGORY = "category_href"
        const val EXTRA_NETWORK_CHANGE = "network_change_href"
        const val EXTRA_LINE_SEARCH = "line_search"
    }
}
