package com.fensanix.features.demo.ui.activity

import com.fensanix.R
import com.fensanix.databinding.ActivityDemoUiBinding
import com.fensanix.framework.ui.BaseActivity

/**
 * The demo screen: one of each of the app's views (activity_demo_ui).
 */
class DemoActivity : BaseActivity() {

    override fun bindView() {
        setContentView(ActivityDemoUiBinding.inflate(layoutInflater).root)
        title = getString(R.string.demo_title)
    }
}
