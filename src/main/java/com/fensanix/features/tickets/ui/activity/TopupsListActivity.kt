package com.fensanix.features.tickets.ui.activity

import android.os.Bundle
import com.fensanix.features.tickets.ui.fragment.TopupsListFragment
import com.fensanix.framework.R
import com.fensanix.framework.ui.BaseActivity

/**
 * A topups list away from ticketing: the category at the [EXTRA_HREF] extra (the root list without
 * one). The extras are the list's arguments.
 */
class TopupsListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        setSupportActionBar(toolbar)
        setDisplayUp(true)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, TopupsListFragment::class.java, intent.extras)
                .commit()
        }
    }

    companion object {
        const val EXTRA_HREF = "href"
    }
}
