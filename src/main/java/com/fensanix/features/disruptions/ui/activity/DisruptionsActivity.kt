package com.fensanix.features.disruptions.ui.activity

import android.os.Bundle
import com.fensanix.features.disruptions.ui.fragment.DisruptionsListFragment
import com.fensanix.framework.R
import com.fensanix.framework.ui.BaseActivity

/**
 * The disruptions list screen (DisruptionsUiModule's entry); the ids to list come in the
 * "disruptions" extra, which the list gets as its arguments.
 */
class DisruptionsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        setSupportActionBar(toolbar)
        setTitle(com.fensanix.moose.R.string.disruptions_title)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, DisruptionsListFragment::class.java, intent.extras)
                .commit()
        }
    }
}
