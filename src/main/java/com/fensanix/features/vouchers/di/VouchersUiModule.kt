package com.fensanix.features.vouchers.di

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.fensanix.core.data.repository.UserRepository
import com.fensanix.core.feature.IVouchersUiModule
import com.fensanix.features.vouchers.ui.activity.VoucherListActivity
import com.fensanix.features.vouchers.ui.activity.VoucherRedeemActivity
import com.fensanix.framework.ui.AboutItem
import com.fensanix.framework.util.launch
import com.fensanix.locales.str
import com.fensanix.puffin.R

/**
 * Gift vouchers: redeeming a code (the root), and the user's vouchers, both listed from the about
 * screen.
 */
class VouchersUiModule(context: Context, private val userRepository: UserRepository) : IVouchersUiModule(context) {

    override val entryClass: Class<out AppCompatActivity> = VoucherRedeemActivity::class.java

    /**
     * The redeem screen, with the code filled in.
     */
    fun createRedeemVoucherIntent(context: Context, code: String): Intent =
        createRootIntent(context).putExtra(VoucherRedeemActivity.EXTRA_VOUCHER_CODE, code)

    /**
     * The user's vouchers, which need a signed-in user, then redeeming a code, for everyone.
     */
    override fun aboutItem(): List<AboutItem> = listOf(
        AboutItem(title = str(R.string.vouchers_title)).apply {
            listener = android.view.View.OnClickListener { Intent(it.context, VoucherListActivity::class.java).launch(it.context) }
        },
        AboutItem(title = str(R.string.voucher_redeem_title)).apply {
            listener = android.view.View.OnClickListener { createRootIntent(it.context).launch(it.context) }
        })
}
