package com.fensanix.framework.ui.navigationdrawer.activity

import android.view.ViewGroup
import com.fensanix.framework.R
import com.fensanix.framework.ui.BaseActivity

/**
 * A feature's root screen: the app bar with the feature's binding below it.
 */
open class NavigationDrawerBaseActivity : BaseActivity() {

    override fun bindView() {
        setContentView(R.layout.activity_base)
        setSupportActionBar(toolbar)
        viewBinder(layoutInflater, null)
        binding?.let { findViewById<ViewGroup>(R.id.container).addView(it.root) }
    }
}
