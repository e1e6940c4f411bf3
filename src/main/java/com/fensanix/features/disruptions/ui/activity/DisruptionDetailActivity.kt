package com.fensanix.features.disruptions.ui.activity

import android.os.Bundle
import com.fensanix.features.disruptions.ui.fragment.DisruptionDetailFragment
import com.fensanix.framework.R
import com.fensanix.framework.ui.BaseActivity

/**
 * One disruption's screen; its id comes in the "extra_disruption" extra, which the detail gets as
 * its arguments.
 */
class DisruptionDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        setSupportActionBar(toolbar)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, DisruptionDetailFragment::class.java, intent.extras)
                .commit()
        }
    }
}
