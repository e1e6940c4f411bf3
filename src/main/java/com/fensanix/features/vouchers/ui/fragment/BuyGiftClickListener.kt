/*
 * Opens the topups screen of the first registered tickets module in gift mode. When no such module
 * is registered, the click does nothing.
 */
package com.fensanix.features.vouchers.ui.fragment

import android.view.View
import com.fensanix.core.feature.ITicketsUiModule
import com.fensanix.framework.framework
import com.fensanix.framework.util.launch

/**
 * Opens the topups to buy one as a gift.
 */
class BuyGiftClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        framework().uiModules().filterIsInstance<ITicketsUiModule>().firstOrNull()
            ?.createTopupsIntent(v.context, fromGift = true)?.launch(v.context)
    }
}
