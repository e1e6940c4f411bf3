/*
 * Sets or clears the gift recipient on the pending payment body and mirrors the result in the
 * checkout state's hasGiftRecipient flag.
 */
package com.fensanix.features.checkout.ui.viewmodel

import com.fensanix.features.checkout.api.PaymentIntentBody
import com.fensanix.features.checkout.api.RecipientOrDiscount
import kotlinx.coroutines.flow.update

internal fun Checkout2ViewModel.applyGiftRecipientState(email: String?) {
    val success = if (email == null) {
        // Drop a previously applied gift recipient
        paymentIntentBody?.recipientOrDiscount.let { recipientOrDiscount ->
            if (recipientOrDiscount is RecipientOrDiscount.Recipient) {
                paymentIntentBody = paymentIntentBody?.copy(recipientOrDiscount = null)
            }
        }
        false
    } else {
        paymentIntentBody = paymentIntentBody?.copy(
            recipientOrDiscount = RecipientOrDiscount.Recipient(email),
        )
        true
    }
    // This cast throws if the current state is not CheckoutState.
    _state.update { currentState ->
        (currentState as ViewState.CheckoutState).copy(hasGiftRecipient = success)
    }
}
