/*
 * Dagger subcomponent in the feature scope that fills the @Inject fields of the two voucher
 * fragments and the two voucher activities. Each of them must call its inject overload before it
 * uses those fields.
 */
package com.fensanix.features.vouchers.di

import com.fensanix.features.vouchers.ui.activity.VoucherListActivity
import com.fensanix.features.vouchers.ui.activity.VoucherRedeemActivity
import com.fensanix.features.vouchers.ui.fragment.VoucherListFragment
import com.fensanix.features.vouchers.ui.fragment.VoucherRedeemFragment
import com.fensanix.framework.di.FeatureScope
import dagger.Subcomponent

@FeatureScope
@Subcomponent
interface VouchersComponent {

    fun inject(fragment: VoucherRedeemFragment)

    fun inject(fragment: VoucherListFragment)

    fun inject(activity: VoucherRedeemActivity)

    fun inject(activity: VoucherListActivity)
}
