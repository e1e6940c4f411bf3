package com.fensanix.features.checkout.api

/**
 * How a payment provider's payment ended. A Success's payload goes to the server with the
 * confirmation (Google Pay's token; null for the others).
 */
sealed class PaymentResult {
    data class Success(val payload: Any?) : PaymentResult()
    object Cancelled : PaymentResult()
    data class Failed(val error: String) : PaymentResult()
}

/**
 * The payment method chosen in the provider's own screen.
 */
sealed class PaymentSelection {
    object None : PaymentSelection()

    /**
     * A card or wallet, as the provider names it (e.g. "Visa 4242").
     */
    data class Method(val label: String) : PaymentSelection()

    /**
     * The provider's payment page takes the method itself.
     */
    object PaymentPage : PaymentSelection()
}
