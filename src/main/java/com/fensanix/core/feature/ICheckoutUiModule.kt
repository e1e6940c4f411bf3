package com.fensanix.core.feature

import android.content.Context
import android.content.Intent
import com.fensanix.framework.di.UiModule

/**
 * The checkout's screens that other features open.
 */
abstract class ICheckoutUiModule(context: Context) : UiModule(context) {

    /**
     * The screen telling that a payment was declined, with the provider's message.
     */
    abstract fun createDeclinedIntent(context: Context, error: String): Intent?

    /**
     * The success screen of a ticket already bought (or, [fromGift], redeemed from a gift).
     */
    abstract fun createSuccessIntent(context: Context, ticketId: String, fromGift: Boolean): Intent?
}
