/*
 * Holds the checkout screen's states and errors, its loading phases and its one-off purchase
 * errors. The activity treats any state that is not a CheckoutState as a result and switches
 * screens. CheckoutStatePresenter draws the checkout state, and PaymentResultFragment draws the
 * results.
 */
package com.fensanix.features.checkout.ui.viewmodel

import com.fensanix.api.ApiResponse
import com.fensanix.api.features.ticketing.checkout.CheckoutTerms
import com.fensanix.api.features.ticketing.checkout.PaymentIntentDiscount
import com.fensanix.api.features.ticketing.subscriptions.Subscription
import com.fensanix.api.features.ticketing.tickets.Topup
import com.fensanix.api.features.ticketing.tickets.TopupSubscriptionPlanLink
import com.fensanix.api.features.ticketing.tickets.UserTicket
import com.fensanix.api.features.ticketing.vouchers.Voucher
import com.fensanix.core.data.repository.UserRepository
import com.fensanix.features.checkout.api.PaymentSelection

/**
 * What the checkout screen shows: the checkout itself, or the result of a purchase.
 */
sealed class ViewState {

    /**
     * finalPrice is in pence. nonce makes each new state differ from the last one.
     */
    data class CheckoutState(
        val topupId: String,
        val loading: CheckoutLoadingState? = null,
        val error: ViewError? = null,
        val nonce: String? = null,
        val topup: Topup? = null,
        val topupPlan: TopupSubscriptionPlanLink? = null,
        val finalPrice: Int? = null,
        val loggedIn: Boolean = false,
        val discount: PaymentIntentDiscount? = null,
        val checkoutTerms: CheckoutTerms? = null,
        val termsAccepted: Boolean = false,
        val fromGift: Boolean = false,
        val hasGiftRecipient: Boolean = false,
        val selectedPaymentSelection: PaymentSelection = PaymentSelection.None,
    ) : ViewState()

    /**
     * A bought ticket: topup here is the user's ticket, whose id opens its details and whose
     * purchasePrice is shown, and the user's username fills the receipt line.
     */
    data class SuccessTicketResultState(
        val topup: UserTicket,
        val subscription: Subscription?,
        val nonce: String,
        val lastFourDigits: String?,
        val user: UserRepository.User,
        val fromGift: Boolean,
    ) : ViewState()

    data class SuccessVoucherResultState(
        val voucher: Voucher,
        val subscription: Subscription?,
        val nonce: String,
        val user: UserRepository.User,
    ) : ViewState()

    /**
     * A refused purchase keeps the checkout's Topup for its title and the server's error, whose
     * message may be null.
     */
    data class ErrorResultState(
        val topup: Topup,
        val error: ApiResponse.Error,
    ) : ViewState()
}

/**
 * Errors shown on the checkout itself: the two objects go to a snackbar, and a discount error
 * appears under the code field.
 */
sealed class ViewError {
    object InitialisationError : ViewError()
    object IntentCreationError : ViewError()
    data class DiscountCodeError(val error: ApiResponse.Error) : ViewError()
}

/**
 * A null loading in CheckoutState means idle; the default purchase button is enabled only when
 * loading and error are both null.
 */
enum class CheckoutLoadingState { Initialising, RedeemingDiscount, MakingPurchase }

/**
 * One-off events of the checkout; each is a purchase that could not go ahead.
 */
sealed class ViewAction {
    sealed class PurchaseError : ViewAction()
    data class PurchaseApiError(val error: ApiResponse.Error) : PurchaseError()
    object IntentUpdateError : PurchaseError()
    object NoPaymentSelectedError : PurchaseError()
    object TermsNotAcceptedError : PurchaseError()
}
