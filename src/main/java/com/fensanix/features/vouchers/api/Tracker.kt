package com.fensanix.features.vouchers.api

import android.app.Activity
import androidx.core.os.bundleOf
import com.fensanix.framework.di.baseTracker
import com.fensanix.framework.util.title

object Tracker {
    /**
     * A var, so a VouchersTracker subclass can be swapped in. Callers read it on every event.
     */
    var tracker = VouchersTracker()
}

open class VouchersTracker {
    open fun voucherRedeemed(activity: Activity) =
        baseTracker().logEvent("select_content", bundleOf("content_type" to "Voucher", "item_id" to "Redeemed", "current_page" to activity.title))
}
