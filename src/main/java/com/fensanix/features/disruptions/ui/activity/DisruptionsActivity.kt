package com.fensanix.features.disruptions.ui.activity

import android.os.Bundle
import com.fensanix.framework.R
import com.fensanix.framework.ui.BaseActivity

/**
 * The disruptions list screen (DisruptionsUiModule's entry); the ids to list come in the
 * "disruptions" extra.
 */
class DisruptionsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        setSupportActionBar(toolbar)
    }
}
