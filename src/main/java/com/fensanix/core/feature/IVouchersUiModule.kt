package com.fensanix.core.feature

import android.content.Context
import com.fensanix.framework.di.UiModule

/**
 * The vouchers feature (redeeming gift codes): its presence adds the redeem row to topup lists.
 */
abstract class IVouchersUiModule(context: Context) : UiModule(context)
