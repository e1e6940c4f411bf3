/*
 * Injects the user repository from the vouchers subcomponent, then hosts the redeem fragment in
 * the base layout.
 */
package com.fensanix.features.vouchers.ui.activity

import android.os.Bundle
import com.fensanix.core.data.repository.UserRepository
import com.fensanix.features.vouchers.ui.fragment.VoucherRedeemFragment
import com.fensanix.framework.R
import com.fensanix.framework.ui.BaseActivity
import com.fensanix.puffin.di.puffinComponent
import javax.inject.Inject

/**
 * Hosts the redeem screen; the code to fill in comes in the [EXTRA_VOUCHER_CODE] extra.
 */
class VoucherRedeemActivity : BaseActivity() {

    @Inject
    lateinit var userRepository: UserRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the field is already set when super.onCreate
        // restores any fragments.
        puffinComponent().vouchersComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        setSupportActionBar(toolbar)
        setDisplayUp(true)
        // Adds the fragment only on a fresh start; a recreated activity gets its fragment back
        // from the fragment manager.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, VoucherRedeemFragment()).commit()
        }
    }

    companion object {
        /**
         * The key under which the redeem intent carries the code to fill in.
         */
        const val EXTRA_VOUCHER_CODE = "extra_voucher_code"
    }
}
