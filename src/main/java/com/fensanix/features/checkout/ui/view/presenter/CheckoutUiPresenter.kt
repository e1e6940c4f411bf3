package com.fensanix.features.checkout.ui.view.presenter

import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.fensanix.features.checkout.R
import com.fensanix.features.checkout.databinding.FragmentCheckoutBinding
import com.fensanix.features.checkout.ui.viewmodel.Checkout2ViewModel
import javax.inject.Inject

/**
 * Wires the checkout's controls to the view model: the discount code, the gift's recipient and the
 * terms. The purchase buttons are wired by the fragment.
 */
internal class CheckoutUiPresenter @Inject constructor() {

    operator fun invoke(
        purchaseButtonPresenter: PurchaseButtonPresenter,
        binding: FragmentCheckoutBinding,
        viewModel: Checkout2ViewModel,
        fromGift: Boolean,
        snackbar: View,
    ) = with(binding) {
        addDiscountCode.setOnClickListener {
            discountInputGroup.isVisible = true
            addDiscountCode.isVisible = false
        }
        discountInputApply.setOnClickListener {
            discountInput.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let { viewModel.applyDiscount(it) }
        }
        deleteDiscount.setOnClickListener { viewModel.removeDiscount() }
        discountCross.setOnClickListener {
            discountInputGroup.isVisible = false
            addDiscountCode.isVisible = true
        }

        // A gift goes to the address typed in; buying for oneself sends no recipient.
        giftOption.check(if (fromGift) R.id.gift_option_other else R.id.gift_option_self)
        giftRecipient.isVisible = fromGift
        giftOption.setOnCheckedChangeListener { _, checked ->
            val other = checked == R.id.gift_option_other
            giftRecipient.isVisible = other
            viewModel.applyGiftRecipient(if (other) giftRecipient.text.toString().trim() else null)
        }
        giftRecipient.doAfterTextChanged {
            if (giftOptionOther.isChecked) viewModel.applyGiftRecipient(it.toString().trim())
        }

        termsCheckbox.setOnCheckedChangeListener { _, checked -> viewModel.applyTerms(checked) }
    }
}
