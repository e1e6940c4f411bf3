/*
 * Builds the payment body for a signed-in user and starts checkout, or clears checkout when no
 * user is present.
 */
package com.fensanix.features.checkout.ui.viewmodel

import com.fensanix.core.data.repository.UserRepository
import com.fensanix.features.checkout.api.PaymentIntentBody
import com.fensanix.features.checkout.api.PurchaseItem

internal suspend fun Checkout2ViewModel.initialiseCheckoutForUser(user: UserRepository.User?) {
    // This throws if no topup is set, even when the user is null.
    val topup = requireNotNull(topup)
    if (user == null) {
        clearCheckout()
    } else {
        paymentIntentBody = PaymentIntentBody(
            supportedProviders = getSupportedPaymentProviders(),
            paymentLocale = deviceLocale,
            paymentTheme = deviceTheme,
            paymentCallbackApplicationID = paymentCallbackUri,
            manufacturer = androidDeviceId,
            purchaseItem = getSelectedPlan()?.let { plan ->
                PurchaseItem.SubscriptionItem(
                    topup = topup,
                    plan = plan,
                )
            } ?: PurchaseItem.TopupItem(topup),
        )
        // The body is assigned first so that the checkout step can read it.
        beginCheckout()
    }
}
