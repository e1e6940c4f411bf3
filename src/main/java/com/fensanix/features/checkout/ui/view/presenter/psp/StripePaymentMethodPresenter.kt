/*
 * Draws the payment section for a Stripe-backed provider from the state's selected payment. A
 * chosen method shows its label with a change link; anything else shows the add button. Both
 * listeners end in provider.presentOptions, so the provider given here is the one that opens the
 * options.
 */
package com.fensanix.features.checkout.ui.view.presenter.psp

import androidx.core.view.isVisible
import com.fensanix.features.checkout.api.PaymentSelection
import com.fensanix.features.checkout.api.provider.PaymentProvider
import com.fensanix.features.checkout.databinding.FragmentCheckoutBinding
import com.fensanix.features.checkout.ui.view.presenter.PaymentMethodPresenter
import com.fensanix.features.checkout.ui.viewmodel.ViewState

/**
 * The chosen card, with a link to change it, or a button to add one; both open Stripe's sheet.
 */
class StripePaymentMethodPresenter(val provider: PaymentProvider) : PaymentMethodPresenter {
    override fun invoke(binding: FragmentCheckoutBinding, state: ViewState.CheckoutState) {
        val selection = state.selectedPaymentSelection
        binding.methodsContainer.isVisible = true
        binding.cardProgress.isVisible = false
        binding.cardGroup.isVisible = selection is PaymentSelection.Method
        binding.addPayment.isVisible = selection !is PaymentSelection.Method
        binding.cardSummary.text = (selection as? PaymentSelection.Method)?.label
        // New listeners are made on every draw; each holds this presenter to reach its provider.
        binding.changePayment.setOnClickListener(ChangePaymentClickListener(binding, this))
        binding.addPayment.setOnClickListener(AddPaymentClickListener(binding, this))
    }
}
