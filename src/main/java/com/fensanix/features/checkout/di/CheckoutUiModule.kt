/*
 * Builds intents into the checkout activity, either for starting a purchase or for showing a
 * ticket already bought, and offers no intent for declined payments.
 */
package com.fensanix.features.checkout.di

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.fensanix.core.feature.ICheckoutUiModule
import com.fensanix.features.checkout.ui.activity.CheckoutActivity

/**
 * The checkout's screens: buying a topup, and the success screen of a ticket already bought. The
 * app has no help screen for declined payments.
 */
class CheckoutUiModule(context: Context) : ICheckoutUiModule(context) {

    /**
     * Both intent builders target this class, so the two intents differ only by their extras.
     */
    override val entryClass: Class<out AppCompatActivity> = CheckoutActivity::class.java

    /**
     * Carries the topup id and plan index but no ticket id; fromGift and fromFavourite are always
     * put, even when false.
     */
    override fun createCheckoutIntent(context: Context, topupId: String, planIndex: Int, fromGift: Boolean, fromFavourite: Boolean): Intent =
        Intent(context, entryClass)
            .putExtra(EXTRA_TOPUP_ID, topupId)
            .putExtra(EXTRA_TOPUP_PLAN_INDEX, planIndex)
            .putExtra(EXTRA_FROM_GIFT, fromGift)
            .putExtra(EXTRA_FROM_FAVOURITE, fromFavourite)

    override fun createSuccessIntent(context: Context, ticketId: String, fromGift: Boolean): Intent =
        Intent(context, entryClass)
            .putExtra(EXTRA_TICKET_ID, ticketId)
            .putExtra(EXTRA_FROM_GIFT, fromGift)

    /**
     * Returns null for every error string, so callers must handle the case where there is no
     * intent.
     */
    override fun createDeclinedIntent(context: Context, error: String): Intent? = null

    companion object {
        const val EXTRA_TOPUP_ID = "extra.topup_id"
        const val EXTRA_TOPUP_PLAN_INDEX = "extra.topup_plan_index"
        const val EXTRA_TICKET_ID = "extra.ticket_id"
        const val EXTRA_FROM_GIFT = "extra.from_gift"
        const val EXTRA_FROM_FAVOURITE = "extra.from_favourite"
    }
}
