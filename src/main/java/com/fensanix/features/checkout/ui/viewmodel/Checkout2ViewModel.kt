/*
 * Runs a checkout screen. It either shows a ticket the user already bought, or loads a top-up and
 * steps through a server payment intent: create it, add a discount or gift recipient, accept
 * terms, choose a payment method, purchase, then confirm. Factory builds each instance from config
 * and repositories, picks a Google Pay or no-op provider from a feature flag, and calls initialise
 * at once. The screen reads one ViewState from _state, which moves from CheckoutState to a ticket,
 * voucher or error result, while one-off errors go through _action. paymentIntentBody must be set
 * before beginCheckout, and beginCheckout must produce paymentIntent before discount, purchase or
 * confirm calls, which require both non-null.
 */
package com.fensanix.features.checkout.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensanix.api.ApiResponse
import com.fensanix.api.DeviceId
import com.fensanix.api.EMPTY_REQUEST
import com.fensanix.api.HalApi
import com.fensanix.api.features.ticketing.checkout.PaymentIntent
import com.fensanix.api.features.ticketing.checkout.PaymentsApiService
import com.fensanix.api.features.ticketing.tickets.Topup
import com.fensanix.api.features.ticketing.tickets.TopupSubscriptionPlanLink
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.config.api.ConfigTokenKey
import com.fensanix.config.di.Config
import com.fensanix.core.data.repository.TopupsRepository
import com.fensanix.core.data.repository.UserRepository
import com.fensanix.core.data.repository.UserTicketsRepository
import com.fensanix.features.checkout.api.PaymentIntentBody
import com.fensanix.features.checkout.api.PaymentSelection
import com.fensanix.features.checkout.api.PurchaseItem
import com.fensanix.features.checkout.api.RecipientOrDiscount
import com.fensanix.features.checkout.api.provider.GooglePayPaymentProvider
import com.fensanix.features.checkout.api.provider.NoOpPaymentProvider
import com.fensanix.features.checkout.api.provider.PaymentProvider
import com.fensanix.framework.api.Nonce
import com.fensanix.framework.di.ViewModelAssistedFactory
import com.fensanix.framework.framework
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * googlePayPaymentProvider is refreshed after each intent fetch or successful update, while the
 * provider chosen for the intent lives separately in _provider.
 */
class Checkout2ViewModel(
    private val inPreview: Boolean,
    private val tokens: Map<ConfigTokenKey, String>,
    private val topupsRepository: TopupsRepository,
    private val userTicketsRepository: UserTicketsRepository,
    private val userRepository: UserRepository,
    private val paymentsApi: PaymentsApiService,
    val googlePayPaymentProvider: PaymentProvider,
    internal val androidDeviceId: String,
    internal val paymentCallbackUri: String,
    savedState: SavedStateHandle
) : ViewModel() {

    /**
     * This factory is a singleton, so locale and theme below are shared by every view model it
     * creates and are read once, at create time.
     */
    @Singleton
    class Factory @Inject constructor(
        @Config private val preview: Boolean,
        @Config private val tokens: Map<ConfigTokenKey, String>,
        @Config private val features: Map<ConfigFeatureKey, Boolean>,
        private val topupsRepository: TopupsRepository,
        private val userTicketsRepository: UserTicketsRepository,
        private val userRepository: UserRepository,
        @HalApi private val paymentsApi: PaymentsApiService,
        @DeviceId private val androidDeviceId: String,
    ) : ViewModelAssistedFactory<Checkout2ViewModel> {

        /**
         * This and theme are plain mutable defaults copied into each new view model; changing them
         * later doesn't reach instances already created.
         */
        var locale = "en-GB"

        var theme = "light"

        override fun create(handle: SavedStateHandle): Checkout2ViewModel {
            // Only a flag value of true picks Google Pay; a missing key or false falls back to the
            // no-op provider.
            val provider = if (features[ConfigFeatureKey.googlePay] == true) {
                GooglePayPaymentProvider(
                    tokens = tokens,
                )
            } else {
                NoOpPaymentProvider()
            }

            return Checkout2ViewModel(
                inPreview = preview,
                tokens = tokens,
                topupsRepository = topupsRepository,
                userTicketsRepository = userTicketsRepository,
                userRepository = userRepository,
                paymentsApi = paymentsApi,
                googlePayPaymentProvider = provider,
                androidDeviceId = androidDeviceId,
                paymentCallbackUri = "${framework().appContext().packageName}://payment-callback",
                savedState = handle,
            ).apply {
                // deviceTheme and deviceLocale are lateinit, so they are assigned here, before
                // initialise; reading either before assignment throws.
                deviceTheme = theme
                deviceLocale = locale
                // Loading starts as soon as the instance exists; retryInitialise reruns the same
                // steps.
                initialise()
            }
        }
    }

    /**
     * A missing top-up id becomes an empty string, which initialise reports as an initialisation
     * error.
     */
    private val topupId: String = savedState.get<String>("extra.topup_id").orEmpty()
    /**
     * -1 means no plan was passed; getSelectedPlan ignores any negative index.
     */
    private val subscriptionPlanIndex: Int = savedState.get<Int>("extra.topup_plan_index") ?: -1
    /**
     * When non-empty, initialise shows this bought ticket instead of building a checkout.
     */
    private val ticketId: String? = savedState.get<String>("extra.ticket_id")

    val fromGift: Boolean = savedState.get<Boolean>("extra.from_gift") ?: false
    val fromFavourite: Boolean = savedState.get<Boolean>("extra.from_favourite") ?: false

    lateinit var deviceLocale: String
    lateinit var deviceTheme: String

    /**
     * Set by initialise once the top-up loads, and null until then.
     */
    internal var topup: Topup? = null

    /**
     * paymentIntent is the server intent last created or updated; paymentIntentBody is the request
     * behind it, edited locally by discount and recipient changes and resent on each update.
     */
    private var paymentIntent: PaymentIntent? = null
    internal var paymentIntentBody: PaymentIntentBody? = null
    /**
     * Holds the top-up load and its user-flow collector; it starts as a bare Job so initialise can
     * cancel it unconditionally.
     */
    private var mainJob: Job = Job()

    /**
     * Null until beginCheckout builds a provider from the intent, and set back to null by
     * clearCheckout.
     */
    private val _provider = MutableStateFlow<PaymentProvider?>(null)
    /**
     * Throws if read while _provider is null, that is before beginCheckout succeeds or after
     * clearCheckout; providerFlow avoids this by skipping nulls.
     */
    val provider: PaymentProvider
        get() = _provider.value!!

    fun providerFlow(): Flow<PaymentProvider> = _provider.filterNotNull()

    /**
     * Starts as a loading CheckoutState for the saved top-up id, so the screen has a state to
     * render before initialise finishes.
     */
    internal val _state = MutableStateFlow<ViewState>(
        ViewState.CheckoutState(
            topupId = topupId,
            loading = CheckoutLoadingState.Initialising,
        )
    )
    val state: Flow<ViewState> = _state

    val viewState: ViewState
        get() = _state.value

    /**
     * _action has no replay or buffer, and shareIn with Lazily subscribes to it only when action
     * is first collected, so anything emitted before then is dropped rather than queued.
     */
    private val _action = MutableSharedFlow<ViewAction>()
    val action: Flow<ViewAction> = _action.shareIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        replay = 0
    )



    /**
     * Gives "stripe" normally and "stripe,littlepay" when inPreview is true.
     */
    internal fun getSupportedPaymentProviders() = buildList {
        add("stripe")

        if (inPreview) {
            add("littlepay")
        }

    }.joinToString(",")

    /**
     * With index 1 and plans [a, b] the result is b; an index of -1, an index past the list, or a
     * missing top-up or plan list gives null.
     */
    internal fun getSelectedPlan(): TopupSubscriptionPlanLink? = subscriptionPlanIndex
        .takeIf { it >= 0 }
        ?.let {
            topup?.links?.subscriptionPlans?.getOrNull(it)
        }


    fun initialise() {
        // The bought-ticket path runs first and returns early, so topupId is ignored whenever a
        // ticket id is given.
        if (ticketId.isNullOrEmpty().not()) {
            viewModelScope.launch {
                // Only the first emission is used; a non-Success response or a missing last user
                // returns early and leaves the initial loading state in place.
                val ticketResponse = userTicketsRepository.getTicket(ticketId!!)
                    .first() as? UserTicketsRepository.Response.Success
                    ?: return@launch

                val user = userRepository.lastUser
                    ?: return@launch

                _state.setValue {
                    // The first ticket in the response is shown, and its id also serves as the
                    // nonce.
                    ViewState.SuccessTicketResultState(
                        topup = ticketResponse.tickets.first(),
                        subscription = null,
                        nonce = ticketResponse.tickets.first().id,
                        lastFourDigits = null,
                        user = user,
                        fromGift = fromGift,
                    )
                }
            }

            return
        }

        if (topupId.isEmpty()) {
            _state.setValue {
                ViewState.CheckoutState(
                    topupId = "",
                    error = ViewError.InitialisationError,
                    nonce = Nonce.get(),
                )
            }
            return
        }

        // Cancelling the old job also stops the userFlow collector launched into it, so a retry
        // doesn't leave two collectors calling initialiseCheckoutForUser.
        mainJob.cancel()
        mainJob = viewModelScope.launch {
            val topupResponse = topupsRepository.getTopupById(
                id = topupId,
                checkout = true,
            )

            if (topupResponse is ApiResponse.Success) {
                // The top-up is stored before user collection starts, so code that requires it,
                // such as clearCheckout and confirmPaymentIntent, finds it set.
                topup = topupResponse.data

                // Respond to user changes
                userRepository.userFlow()
                    .onEach { initialiseCheckoutForUser(it) }
                    .launchIn(this)
            } else {
                // Keeps the existing CheckoutState fields and only adds the error and a new nonce.
                _state.update<ViewState.CheckoutState> {
                    copy(
                        nonce = Nonce.get(),
                        error = ViewError.InitialisationError,
                    )
                }
            }
        }
    }

    fun retryInitialise() {
        initialise()
    }

    /**
     * Drops the intent, its body and the provider, then rebuilds a logged-out CheckoutState from
     * the loaded top-up; requireNotNull throws if the top-up never loaded.
     */
    internal fun clearCheckout() {
        paymentIntent = null
        paymentIntentBody = null

        _provider.setValue {
            null
        }

        _state.setValue {
            ViewState.CheckoutState(
                topupId = topupId,
                topup = requireNotNull(topup),
                topupPlan = getSelectedPlan(),
                finalPrice = requireNotNull(topup).price,
                loggedIn = false,
                loading = null,
            )
        }
    }

    internal suspend fun beginCheckout() {
        // require throws IllegalArgumentException when no user is logged in, and the
        // requireNotNull below throws when paymentIntentBody hasn't been set.
        require(userRepository.isLoggedIn)

        requireNotNull(paymentIntentBody).run {
            // This local top-up, taken from the body's item, shadows the field and is the one
            // written to state below.
            val topup = item.topup

            // State is reset to a bare loading CheckoutState, so the update further down must
            // refill every field the screen needs.
            _state.setValue {
                ViewState.CheckoutState(
                    loading = CheckoutLoadingState.Initialising,
                    topupId = topupId,
                )
            }

            // An intent already held is reused without a network call; one is created from the
            // body only when none is held.
            val newIntent = paymentIntent ?: paymentsApi.createPaymentIntent(paymentIntentBody = asPostBody())
                .let { it as? ApiResponse.Success }
                ?.data

            // On a failed create paymentIntent stays null, so a later beginCheckout tries to
            // create one again.
            if (newIntent == null) {

                _state.update<ViewState.CheckoutState> {
                    copy(
                        error = ViewError.IntentCreationError,
                        nonce = Nonce.get(),
                    )
                }

                return
            }

            paymentIntent = newIntent

            requireNotNull(paymentIntent).run {
                // A discount already on the intent is copied into the body by code, replacing any
                // recipient, so later updates send it again.
                discount?.let {
                    paymentIntentBody = paymentIntentBody!!.copy(
                        recipientOrDiscount = RecipientOrDiscount.Discount(
                            code = it.code,
                        ),
                    )
                }

                _provider.setValue {
                    // Falls back to "-" when the token is missing or the notNullOrEmpty lookup
                    // yields null.
                    val merchantName = tokens[ConfigTokenKey.merchantName]
                        ?.notNullOrEmpty
                        ?: "-"

                    PaymentProvider.fromPaymentIntent(
                        paymentIntent = this@run,
                        merchantName = merchantName,
                    )
                }

                // The Google Pay provider gets the intent too, even when it isn't the one held in
                // _provider.
                googlePayPaymentProvider.update(this)

                _state.update<ViewState.CheckoutState> {
                    // In these nested run blocks this@run is the payment intent, so amount, embeds
                    // and discount come from it. The price falls back to the top-up price when the
                    // intent has no amount. With no policies, terms start accepted; otherwise the
                    // first policy is shown and must be accepted.
                    copy(
                        topup = topup,
                        topupPlan = (item as? PurchaseItem.SubscriptionItem)?.plan,
                        discount = this@run.discount,
                        finalPrice = amount ?: topup.price,
                        checkoutTerms = embeds.policies.firstOrNull(),
                        termsAccepted = embeds.policies.isEmpty(),
                        loggedIn = userRepository.isLoggedIn,
                        fromGift = this@Checkout2ViewModel.fromGift,
                        loading = null,
                        error = null,
                        nonce = Nonce.get(),
                    )
                }
            }
        }
    }

    fun applyDiscount(code: String) {
        viewModelScope.launch {
            // Both throw inside the coroutine if beginCheckout hasn't produced an intent and a
            // body.
            val newPaymentIntent = requireNotNull(paymentIntent)
            val newPaymentIntentBody = requireNotNull(paymentIntentBody)

            // Update state to show we're busy
            _state.update<ViewState.CheckoutState> {
                // While busy, the price reverts to the intent's pre-discount amount when there is
                // one, and gift mode is cleared.
                copy(
                    finalPrice = newPaymentIntent.discount?.originally ?: finalPrice,
                    fromGift = false,
                    loading = CheckoutLoadingState.RedeemingDiscount,
                    error = null,
                )
            }

            // Update the payment intent with a discount and re-fetch
            paymentIntentBody = newPaymentIntentBody.copy(
                recipientOrDiscount = RecipientOrDiscount.Discount(
                    code = code,
                ),
            )

            // The whole body, now with the discount in place of any recipient, is sent to the
            // intent's self link.
            paymentsApi.updatePaymentIntent(
                url = newPaymentIntent.links.self.href,
                paymentIntentBody = paymentIntentBody!!.asPostBody(),
            ).run {
                when (this) {
                    is ApiResponse.Success -> {
                        paymentIntent = data

                        googlePayPaymentProvider.update(requireNotNull(paymentIntent))
                        // Both the Google Pay provider and the active provider, if one is set,
                        // receive the updated intent.
                        _provider.value?.update(requireNotNull(paymentIntent))

                        // Keeps the old price when the updated intent has no amount.
                        _state.update<ViewState.CheckoutState> {
                            copy(
                                loading = null,
                                discount = data.discount,
                                finalPrice = data.amount ?: finalPrice,
                                error = null,
                            )
                        }
                    }

                    is ApiResponse.Error -> {
                        // The previous discount and price stay; only the error and the cleared
                        // loading flag change.
                        _state.update<ViewState.CheckoutState> {
                            copy(
                                loading = null,
                                error = ViewError.DiscountCodeError(
                                    error = this@run,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes an empty code to applyDiscount, so this follows the same busy state, update call and
     * error handling.
     */
    fun removeDiscount() {
        applyDiscount("")
    }

    fun applyGiftRecipient(input: String?) {
        viewModelScope.launch {
            applyGiftRecipientState(input)
        }
    }

    fun selectPaymentMethod(paymentSelection: PaymentSelection? = null) {
        viewModelScope.launch {
            applyPaymentSelection(paymentSelection, this@Checkout2ViewModel)
        }
    }

    fun applyTerms(accepted: Boolean) {
        viewModelScope.launch {
            // The cast throws if the screen has already moved to a result state.
            val latestState = viewState as ViewState.CheckoutState

            _state.setValue {
                // Without checkout terms the flag is forced to true, whatever the caller passes.
                latestState.copy(termsAccepted = if (latestState.checkoutTerms == null) true else accepted)
            }
        }
    }

    fun performPurchase(provider: PaymentProvider) {
        viewModelScope.launch {
            // The busy flag is set before latestState is read, so each early exit below copies a
            // MakingPurchase state and must clear loading itself.
            _state.update<ViewState.CheckoutState> {
                copy(loading = CheckoutLoadingState.MakingPurchase)
            }

            val latestState = viewState as ViewState.CheckoutState

            // Check if terms have been accepted if necessary
            if (latestState.checkoutTerms != null && !latestState.termsAccepted) {
                _action.emit(ViewAction.TermsNotAcceptedError)

                _state.setValue {
                    latestState.copy(loading = null)
                }

                return@launch
            }

            // Check if we have a payment selection
            if (latestState.selectedPaymentSelection == PaymentSelection.None) {
                _action.emit(ViewAction.NoPaymentSelectedError)

                _state.setValue {
                    latestState.copy(loading = null)
                }

                return@launch
            }

            // Check if we have a recipient (valid, if there is topup ticket)
            val discountOrRecipient = paymentIntentBody?.recipientOrDiscount

            // Only a Recipient body takes the update path; a Discount body, or no body at all,
            // goes straight to doPurchase with the intent as it stands.
            if (discountOrRecipient is RecipientOrDiscount.Recipient) {
                val hasTopupTicket = latestState.topupPlan != null

                // A subscription plan with an empty recipient stops without emitting any action;
                // without a plan, an empty recipient is still sent.
                if (hasTopupTicket && discountOrRecipient.value.isEmpty()) {
                    _state.setValue {
                        latestState.copy(loading = null)
                    }

                    return@launch
                }
            } else {
                // No recipient, so go straight to the purchase
                provider.doPurchase()

                return@launch
            }

            // Send the recipient with the payment intent
            val lastIntent = requireNotNull(paymentIntent)
            // Both throw if beginCheckout never produced an intent and a body.
            val latestIntentBody = requireNotNull(paymentIntentBody)

            paymentsApi.updatePaymentIntent(
                url = lastIntent.links.self.href,
                paymentIntentBody = latestIntentBody.asPostBody(),
            ).run {
                when (this) {
                    is ApiResponse.Success -> {
                        paymentIntent = data

                        googlePayPaymentProvider.update(requireNotNull(paymentIntent))

                        // Update the provider with the latest payment intent
                        val successProvider = provider.update(requireNotNull(paymentIntent))

                        // update reports whether the provider accepted the new intent; on false
                        // the purchase is skipped and IntentUpdateError is emitted.
                        if (successProvider) {
                            provider.doPurchase()
                        } else {
                            // Reset button spinner
                            _action.emit(ViewAction.IntentUpdateError)

                            _state.setValue {
                                latestState.copy(loading = null)
                            }
                        }
                    }

                    is ApiResponse.Error -> {
                        // The failed response goes to the screen, and the intent held before the
                        // call stays in place.
                        _action.emit(ViewAction.PurchaseApiError(error = this@run))

                        // Reset button spinner
                        _state.setValue {
                            latestState.copy(loading = null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the busy flag is cleared; the intent and provider are kept for another attempt.
     */
    fun paymentCancelled() {
        viewModelScope.launch {
            _state.update<ViewState.CheckoutState> {
                copy(
                    loading = null,
                )
            }
        }
    }

    fun confirmPaymentIntent(payload: Any? = null) {
        viewModelScope.launch {
            val latestIntent = requireNotNull(paymentIntent)
            val latestIntentBody = requireNotNull(paymentIntentBody)
            val topup = requireNotNull(topup)

            // A String payload, e.g. token t, becomes {"google_pay_token":"t"}; any other payload,
            // null included, sends an empty body.
            val body: RequestBody = if (payload is String) {
                val json = JSONObject(
                    mapOf(
                        "google_pay_token" to payload,
                    )
                ).toString()

                json.toRequestBody("application/json".toMediaType())
            } else {
                EMPTY_REQUEST
            }

            // A Recipient body means a gift, confirmed through the gift endpoint; any other body
            // confirms a normal ticket.
            if (latestIntentBody.recipientOrDiscount !is RecipientOrDiscount.Recipient) {
                val apiResponse = paymentsApi.confirmPaymentIntent(
                    paymentIntentId = latestIntent.id,
                    body = body,
                )

                when (apiResponse) {
                    is ApiResponse.Success -> {
                        // Throws if the success response has no embeds, and first() throws if it
                        // lists no user tickets.
                        val data = requireNotNull(apiResponse.data.embeds)
                        val ticket = data.userTickets.first()
                        val user = requireNotNull(userRepository.lastUser)
                        val subscription = data.subscriptions.firstOrNull()

                        // Only this path saves the ticket locally; the gift path just shows the
                        // voucher.
                        userTicketsRepository.saveTicket(ticket)

                        _state.setValue {
                            // The intent id becomes the result nonce, and fromGift is forced to
                            // false.
                            ViewState.SuccessTicketResultState(
                                topup = ticket,
                                subscription = subscription,
                                nonce = latestIntent.id,
                                lastFourDigits = (latestIntentBody.recipientOrDiscount as? RecipientOrDiscount.Discount)?.value,
                                user = user,
                                fromGift = false,
                            )
                        }
                    }

                    is ApiResponse.Error -> _state.setValue {
                        ViewState.ErrorResultState(topup, apiResponse)
                    }
                }
            } else {
                val apiResponse = paymentsApi.confirmGiftPaymentIntent(
                    paymentIntentId = latestIntent.id,
                    body = body,
                )

                when (apiResponse) {
                    is ApiResponse.Success -> {
                        val data = requireNotNull(apiResponse.data.embeds)
                        // Takes the first voucher; first() throws if the response has none.
                        val ticket = data.voucher.first()
                        val user = requireNotNull(userRepository.lastUser)
                        val subscription = data.subscriptions.firstOrNull()

                        _state.setValue {
                            ViewState.SuccessVoucherResultState(
                                voucher = ticket,
                                subscription = subscription,
                                nonce = latestIntent.id,
                                user = user,
                            )
                        }
                    }

                    is ApiResponse.Error -> _state.setValue {
                        ViewState.ErrorResultState(topup, apiResponse)
                    }
                }
            }
        }
    }
}
