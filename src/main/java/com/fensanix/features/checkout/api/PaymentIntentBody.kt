package com.fensanix.features.checkout.api

import com.fensanix.api.features.ticketing.tickets.Topup
import com.fensanix.api.features.ticketing.tickets.TopupSubscriptionPlanLink
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * What a payment intent is created or updated with: the payment providers the app can take, the
 * device's locale and theme for the providers' screens, where they return to, the device, what is
 * bought, and a gift's recipient or a discount code.
 */
data class PaymentIntentBody(
    val supportedProviders: String,
    val paymentLocale: String,
    val paymentTheme: String,
    val paymentCallbackApplicationID: String,
    val manufacturer: String,
    val purchaseItem: PurchaseItem,
    val recipientOrDiscount: RecipientOrDiscount? = null,
) {
    val item: PurchaseItem
        get() = purchaseItem

    /**
     * The body as JSON, e.g. {"supported_providers": "stripe", ..., "topup": "topup-id",
     * "discount_code": "SAVE10"}. An empty discount code removes the discount.
     */
    fun asPostBody(): RequestBody = JSONObject().apply {
        put("supported_providers", supportedProviders)
        put("locale", paymentLocale)
        put("theme", paymentTheme)
        put("callback_url", paymentCallbackApplicationID)
        put("manufacturer", manufacturer)
        put("topup", purchaseItem.topup.id)
        (purchaseItem as? PurchaseItem.SubscriptionItem)?.let { put("subscription_plan", it.plan.href) }
        when (recipientOrDiscount) {
            is RecipientOrDiscount.Recipient -> put("recipient", recipientOrDiscount.value)
            is RecipientOrDiscount.Discount -> put("discount_code", recipientOrDiscount.code)
            null -> Unit
        }
    }.toString().toRequestBody("application/json".toMediaType())
}

sealed class PurchaseItem(val topup: Topup) {
    class TopupItem(topup: Topup) : PurchaseItem(topup)

    class SubscriptionItem(topup: Topup, val plan: TopupSubscriptionPlanLink) : PurchaseItem(topup)
}

/**
 * An intent takes either a gift's recipient (an e-mail address) or a discount code.
 */
sealed class RecipientOrDiscount(val value: String) {
    class Recipient(value: String) : RecipientOrDiscount(value) {
        override fun equals(other: Any?) = other is Recipient && other.value == value
        override fun hashCode() = value.hashCode()
    }

    class Discount(val code: String) : RecipientOrDiscount(code) {
        override fun equals(other: Any?) = other is Discount && other.code == code
        override fun hashCode() = code.hashCode()
    }
}
