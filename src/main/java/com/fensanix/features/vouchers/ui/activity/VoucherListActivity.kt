/*
 * Hosts the voucher list fragment in the base layout, with a toolbar that shows up navigation.
 */
package com.fensanix.features.vouchers.ui.activity

import android.os.Bundle
import com.fensanix.features.vouchers.ui.fragment.VoucherListFragment
import com.fensanix.framework.R
import com.fensanix.framework.ui.BaseActivity

/**
 * Hosts the list of the user's vouchers.
 */
class VoucherListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        setSupportActionBar(toolbar)
        setDisplayUp(true)
        // Adds the fragment only on a fresh start: after recreation the fragment manager restores
        // it, and replacing it again would discard its saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, VoucherListFragment()).commit()
        }
    }
}
