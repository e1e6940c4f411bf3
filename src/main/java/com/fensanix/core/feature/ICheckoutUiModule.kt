package com.fensanix.core.feature

import android.content.Context
import android.content.Intent
import com.fensanix.framework.di.UiModule

/**
 * The checkout's intents, for the features that send the user to it.
 */
abstract class ICheckoutUiModule(context: Context) : UiModule(context) {

    /**
     * Buys the topup; planIndex picks one of its subscription plans, -1 none.
     */
    abstract fun createCheckoutIntent(context: Context,
                                      topupId: String,
                                      planIndex: Int = -1,
                                      fromGift: Boolean = false,
                                      fromFavourite: Boolean = false): Intent

    /**
     * The success screen of a ticket already bought (or redeemed from a gift).
     */
    abstract fun createSuccessIntent(context: Context, ticketId: String, fromGift: Boolean): Intent?

    /**
     * Help for a declined payment, or null when there is none.
     */
    abstract fun createDeclinedIntent(context: Context, error: String): Intent?
}
