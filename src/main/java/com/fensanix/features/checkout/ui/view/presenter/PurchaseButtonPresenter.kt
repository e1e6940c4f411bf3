package com.fensanix.features.checkout.ui.view.presenter

import androidx.core.view.isVisible
import com.fensanix.features.checkout.databinding.FragmentCheckoutBinding
import com.fensanix.features.checkout.ui.viewmodel.ViewState

/**
 * Draws a payment provider's purchase button for the checkout state.
 */
fun interface PurchaseButtonPresenter {
    operator fun invoke(binding: FragmentCheckoutBinding, state: ViewState.CheckoutState)
}

/**
 * The confirm button, usable once the checkout is ready and nothing is running.
 */
class DefaultPurchaseButtonPresenter : PurchaseButtonPresenter {
    override fun invoke(binding: FragmentCheckoutBinding, state: ViewState.CheckoutState) {
        binding.confirmPurchase.isVisible = true
        binding.confirmPurchase.isEnabled = state.loading == null && state.error == null
    }
}

/**
 * Draws a payment provider's choice of payment method for the checkout state.
 */
fun interface PaymentMethodPresenter {
    operator fun invoke(binding: FragmentCheckoutBinding, state: ViewState.CheckoutState)
}

/**
 * For providers with no choice of method in the app: the methods section is hidden.
 */
class DefaultPaymentMethodPresenter : PaymentMethodPresenter {
    override fun invoke(binding: FragmentCheckoutBinding, state: ViewState.CheckoutState) {
        binding.methodsContainer.isVisible = false
    }
}
