package com.fensanix.features.disruptions.ui.activity

import android.os.Bundle
import com.fensanix.framework.R
import com.fensanix.framework.ui.BaseActivity

/**
 * One disruption's screen; its id comes in the "extra_disruption" extra.
 */
class DisruptionDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        setSupportActionBar(toolbar)
    }
}
