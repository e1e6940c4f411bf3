/*
 * Logs checkout analytics events through the base tracker. Tracker holds one CheckoutTracker,
 * reached through Tracker.tracker, which a subclass can replace. Add-to-cart and begin-checkout
 * share one item bundle, and each adds the current page and its own fields to it.
 */
package com.fensanix.features.checkout.api

import android.content.Context
import androidx.core.os.bundleOf
import com.fensanix.api.features.ticketing.tickets.Topup
import com.fensanix.api.features.ticketing.tickets.TopupSubscriptionPlanLink
import com.fensanix.framework.di.baseTracker
import com.fensanix.framework.util.centsToString
import com.fensanix.framework.util.title

/**
 * The checkout's analytics.
 */
object Tracker {
    /**
     * A var, so the instance every caller reaches through Tracker.tracker can be swapped at
     * runtime.
     */
    var tracker = CheckoutTracker()
}

/**
 * Open, with open methods, so a subclass can replace the events through Tracker.tracker.
 */
open class CheckoutTracker {
    /**
     * Every item carries the topup's id, its title and its price as centsToString formats it. The
     * currency is always GBP. A null category stays in the bundle as a null value.
     */
    private fun item(topup: Topup, category: String?, listId: String, listName: String) = bundleOf(
        "item_id" to topup.id,
        "item_name" to topup.title,
        "item_category" to category,
        "item_list_id" to listId,
        "item_list_name" to listName,
        "price" to topup.price.centsToString(),
        "currency" to "GBP",
    )

    open fun addToCart(context: Context, topup: Topup, fromFavourite: Boolean, category: String?, listId: String, listName: String) =
        baseTracker().logEvent("add_to_cart", item(topup, category, listId, listName).apply {
            putString("current_page", context.title)
            putBoolean("from_favourite", fromFavourite)
        })

    open fun beginCheckout(
        context: Context,
        topup: Topup,
        plan: TopupSubscriptionPlanLink?,
        discountCode: String?,
        fromFavourite: Boolean,
        category: String?,
        listId: String,
        listName: String,
    ) = baseTracker().logEvent("begin_checkout", item(topup, category, listId, listName).apply {
        putString("current_page", context.title)
        // With no plan or no discount code, these keys hold null.
        putString("subscription_plan", plan?.href)
        putString("coupon", discountCode)
        putBoolean("from_favourite", fromFavourite)
    })

    /**
     * Carries only the page, the topup id and the message, not the full item bundle.
     */
    open fun ticketPurchaseError(context: Context, topup: Topup, error: String) =
        baseTracker().logEvent("purchase_error", bundleOf("current_page" to context.title, "item_id" to topup.id, "error" to error))

    /**
     * Content type and item id are fixed strings; only the current page varies.
     */
    open fun tappedChangePaymentMethod(context: Context) =
        baseTracker().logEvent("select_content", bundleOf(
            "content_type" to "Button press",
            "item_id" to "Change payment method",
            "current_page" to context.title,
        ))
}
