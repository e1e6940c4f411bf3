/*
 * Turns one checkout state into the checkout layout's visibility, texts and prices. It then hands
 * the payment-method and purchase-button parts to the presenters passed in. It keeps no state of
 * its own, so each call redraws from the state it is given. The snackbar's anchor view also comes
 * in as an argument.
 */
package com.fensanix.features.checkout.ui.view.presenter

import android.graphics.Paint
import android.view.View
import androidx.core.view.isVisible
import com.fensanix.features.checkout.R
import com.fensanix.features.checkout.databinding.FragmentCheckoutBinding
import com.fensanix.features.checkout.ui.viewmodel.CheckoutLoadingState
import com.fensanix.features.checkout.ui.viewmodel.ViewError
import com.fensanix.features.checkout.ui.viewmodel.ViewState
import com.fensanix.framework.util.SnackbarUtils
import com.fensanix.framework.util.asCurrencyUnit
import com.fensanix.locales.str
import javax.inject.Inject

/**
 * Draws a checkout state: signed out, the topup alone; signed in, the topup at its price with the
 * discount, gift, terms and payment sections. Errors are told in a snackbar or under the code.
 */
internal class CheckoutStatePresenter @Inject constructor() {

    operator fun invoke(
        paymentMethodPresenter: PaymentMethodPresenter,
        purchaseButtonPresenter: PurchaseButtonPresenter,
        binding: FragmentCheckoutBinding,
        state: ViewState.CheckoutState,
        snackbar: View,
    ) = with(binding) {
        progress.isVisible = state.loading == CheckoutLoadingState.Initialising
        val topup = state.topup
        // Both containers stay hidden while initialising or until a topup has loaded; for example,
        // a state with a topup and loading Initialising shows only the progress.
        val ready = topup != null && state.loading != CheckoutLoadingState.Initialising
        loggedOutContainer.isVisible = ready && !state.loggedIn
        loggedInContainer.isVisible = ready && state.loggedIn

        // A snackbar error is queued on every draw that still carries it, so drawing the same
        // error state twice queues it twice.
        when (val error = state.error) {
            ViewError.InitialisationError ->
                SnackbarUtils.queueSnackbar(snackbar, str(R.string.checkout_initialisation_error), SnackbarUtils.Style.Error)
            ViewError.IntentCreationError ->
                SnackbarUtils.queueSnackbar(snackbar, str(R.string.checkout_intent_creation_error), SnackbarUtils.Style.Error)
            is ViewError.DiscountCodeError -> discountInputError.text = error.error.error ?: str(R.string.checkout_discount_error)
            null -> Unit
        }
        // The discount message is hidden for every other error, so text left from an earlier
        // discount error is not seen.
        discountInputError.isVisible = state.error is ViewError.DiscountCodeError
        // Without a topup nothing below has data, and the payment presenters are not called
        // either.
        if (topup == null) return@with

        signedoutTicketTitle.text = topup.title
        signedoutTicketPrice.text = topup.price.asCurrencyUnit()
        ticketTitle.text = topup.title
        // A finalPrice wins over the list price when present; with finalPrice 800 and price 1000
        // the 800 is shown.
        ticketPrice.text = (state.finalPrice ?: topup.price).asCurrencyUnit()
        val originally = state.discount?.originally
        // The struck-through original shows only when it differs from the final price: originally
        // 1000 with finalPrice 800 shows both, and 800 with 800 shows one.
        ticketPriceOriginal.isVisible = originally != null && originally != state.finalPrice
        ticketPriceOriginal.text = originally?.asCurrencyUnit()
        ticketPriceOriginal.paintFlags = ticketPriceOriginal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // A discount applied shows its code; otherwise a code can be added.
        val discount = state.discount?.code?.takeIf { it.isNotEmpty() }
        discountContainer.isVisible = discount != null
        discountDescription.text = discount
        discountCodeContainer.isVisible = discount == null
        discountProgress.isVisible = state.loading == CheckoutLoadingState.RedeemingDiscount
        // An applied code also closes the input group that the add-code click may have opened.
        if (discount != null) discountInputGroup.isVisible = false

        termsContainer.isVisible = state.checkoutTerms != null
        termsText.text = state.checkoutTerms?.title
        termsCheckbox.isChecked = state.termsAccepted

        // The provider presenters run on every draw that has a topup, so anything they set,
        // listeners included, is set again each time.
        paymentMethodPresenter(binding, state)
        purchaseButtonPresenter(binding, state)
    }
}
