/*
 * Offers Google Pay as a checkout payment method. It sets up a Wallet payments client, shows or
 * hides the pay button, builds the payment data request and turns wallet results into payment
 * result events. connect must run first, because it sets the client and the coroutine scope and
 * starts the asynchronous readiness check that feeds isReadyToPay. update then decides whether the
 * button may show and stores the request for the given intent. doPurchase sends that request and
 * hands the completed task to the launcher, and handleResult maps a result code onto
 * paymentResultFlow; the purchase button presenter attaches the button and sets it up first.
 */
package com.fensanix.features.checkout.api.provider

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.fensanix.api.di.apiComponent
import com.fensanix.api.features.ticketing.checkout.LittlepayPaymentIntent
import com.fensanix.api.features.ticketing.checkout.PaymentIntent
import com.fensanix.config.api.ConfigTokenKey
import com.fensanix.config.di.Config
import com.fensanix.features.checkout.R
import com.fensanix.features.checkout.api.PaymentResult
import com.fensanix.features.checkout.api.PaymentSelection
import com.fensanix.features.checkout.databinding.FragmentCheckoutBinding
import com.fensanix.features.checkout.ui.fragment.CheckoutFragment
import com.fensanix.features.checkout.ui.view.presenter.DefaultPaymentMethodPresenter
import com.fensanix.features.checkout.ui.view.presenter.PaymentMethodPresenter
import com.fensanix.features.checkout.ui.view.presenter.PurchaseButtonPresenter
import com.fensanix.features.checkout.ui.viewmodel.Checkout2ViewModel
import com.fensanix.features.checkout.ui.viewmodel.ViewState
import com.fensanix.framework.ui.getBaseActivity
import com.fensanix.framework.util.centsToString
import com.fensanix.locales.str
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.google.android.gms.wallet.button.ButtonOptions
import com.google.android.gms.wallet.button.PayButton
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.json.JSONArray
import org.json.JSONObject

/**
 * tokens supplies only the merchant name placed in merchantInfo; no other key of the map is read.
 */
class GooglePayPaymentProvider @Inject constructor(
    @Config tokens: Map<ConfigTokenKey, String>,
) : PaymentProvider {
    private var googlePayButton: PayButton? = null
    private var isDark: Boolean = false
    private var hasInitialised: Boolean = false
    private lateinit var lifecycleScope: LifecycleCoroutineScope
    /**
     * Set by connect through an unchecked cast, so it must really accept a Task of PaymentData;
     * while it is null, doPurchase does nothing.
     */
    private var paymentLauncher: ActivityResultLauncher<Task<PaymentData?>>? = null
    private var environment = WalletConstants.ENVIRONMENT_PRODUCTION
    private val merchantName = JSONObject(mapOf("merchantName" to tokens[ConfigTokenKey.merchantName]))
    private lateinit var paymentsClient: PaymentsClient
    /**
     * isReadyToPay holds the wallet's answer, while isEnabled is what initialiseButton uses for
     * visibility; update sets isEnabled to false for any intent that is not a
     * LittlepayPaymentIntent.
     */
    private var isEnabled = false
    private var isReadyToPay = false
    /**
     * Stays an empty object until update succeeds with a LittlepayPaymentIntent; doPurchase sends
     * whatever is stored here.
     */
    private var paymentRequest: JSONObject = JSONObject()

    /**
     * There is no replay or buffer, so a result emitted while nothing collects is dropped, and
     * emit suspends until the current collectors take it.
     */
    private val _paymentResult = MutableSharedFlow<PaymentResult>()
    override fun paymentResultFlow(): Flow<PaymentResult> = _paymentResult

    /**
     * replay = 1 hands the latest error to a collector that subscribes later.
     */
    private val _error = MutableSharedFlow<String>(replay = 1)
    override fun errorFlow(): Flow<String> = _error

    override fun connect(
        fragment: CheckoutFragment,
        launcher: ActivityResultLauncher<*>?,
    ) {
        @Suppress("UNCHECKED_CAST")
        paymentLauncher = launcher as ActivityResultLauncher<Task<PaymentData?>>?
        isDark = fragment.getBaseActivity().isDark

        // Any API URL containing -staging selects the wallet test environment. This has to happen
        // before the client is built below, since the environment is fixed inside the wallet
        // options.
        if (fragment.requireContext().apiComponent().apiUrl().contains("-staging")) {
            environment = WalletConstants.ENVIRONMENT_TEST
        }

        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(environment)
            .build()
        paymentsClient = Wallet.getPaymentsClient(fragment.requireContext(), walletOptions)
        lifecycleScope = fragment.lifecycleScope
        // The readiness check is asynchronous. Until it completes, isEnabled stays false, so any
        // initialiseButton call in the meantime hides the button. A failed check counts as not
        // ready.
        lifecycleScope.launch {
            val request = IsReadyToPayRequest.fromJson(isReadyToPayRequest.toString())
            val task = paymentsClient.isReadyToPay(request)
            isReadyToPay = runCatching { task.await() }.getOrDefault(false)
            isEnabled = isReadyToPay
        }
    }

    /**
     * Returns true only for a LittlepayPaymentIntent with a non-null amount. A null intent or a
     * null amount returns false and leaves the button and the stored request untouched, while any
     * other intent type also hides the button.
     */
    override suspend fun update(intent: PaymentIntent?): Boolean {
        return intent?.amount?.let { amount ->
            if (intent is LittlepayPaymentIntent) {
                val participantId = intent.participantId
                // Reapplies the readiness result, which undoes an earlier false set for a
                // non-Littlepay intent, and then refreshes the button.
                isEnabled = isReadyToPay
                initialiseButton()

                // Copied through a string so the shared companion object stays unchanged. The copy
                // already carries the API versions and the readiness payment methods, and the put
                // below replaces those payment methods.
                val paymentDataRequestJson = JSONObject(baseRequest.toString())
                // Uses the same card settings as baseCardPaymentMethod, plus a gateway
                // tokenization spec in which the intent's participantId is the gatewayMerchantId.
                val cardPaymentMethod = JSONObject()
                    .put("type", "CARD")
                    .put(
                        "parameters",
                        JSONObject()
                            .put("allowedAuthMethods", allowedCardAuthMethods)
                            .put("allowedCardNetworks", allowedCardNetworks)
                            .put("billingAddressRequired", false)
                    )
                    .put(
                        "tokenizationSpecification",
                        JSONObject(
                            mapOf(
                                "type" to "PAYMENT_GATEWAY",
                                "parameters" to mapOf(
                                    "gateway" to intent.gateway,
                                    "gatewayMerchantId" to participantId,
                                ),
                            )
                        ),
                    )

                paymentDataRequestJson.put(
                    "allowedPaymentMethods",
                    JSONArray().put(cardPaymentMethod)
                )

                val tranactionInfo = JSONObject()
                tranactionInfo.put("totalPrice", amount.centsToString())
                tranactionInfo.put("totalPriceStatus", "FINAL")
                tranactionInfo.put("countryCode", intent.country)
                tranactionInfo.put("currencyCode", intent.currency)

                paymentDataRequestJson.put("transactionInfo", tranactionInfo)
                paymentDataRequestJson.put("merchantInfo", merchantName)
                paymentRequest = paymentDataRequestJson
                true
            } else {
                isEnabled = false
                // Clearing hasInitialised makes the next presenter call set the button up again.
                hasInitialised = false
                initialiseButton()
                return false
            }
        } ?: false
    }

    /**
     * Does nothing until connect has supplied a launcher. The loadPaymentData task is passed to
     * the launcher once it completes, whatever its outcome, and it is not read here.
     */
    override fun doPurchase() {
        val launcher = paymentLauncher ?: return
        val request = PaymentDataRequest.fromJson(paymentRequest.toString())
        paymentsClient.loadPaymentData(request).addOnCompleteListener { task -> launcher.launch(task) }
    }

    override fun handleResult(resultCode: Int, data: Intent?) {
        // Runs on the scope captured in connect, so connect must already have been called.
        lifecycleScope.launch {
            when (resultCode) {
                CommonStatusCodes.SUCCESS -> {
                    // The token comes from paymentMethodData.tokenizationData.token, and
                    // getJSONObject and getString throw JSONException if a key is missing. A null
                    // PaymentData emits nothing.
                    val paymentData = PaymentData.getFromIntent(data!!)
                    val json = paymentData?.toJson() ?: return@launch
                    val paymentMethodData = JSONObject(json).getJSONObject("paymentMethodData")
                    val token = paymentMethodData.getJSONObject("tokenizationData").getString("token")
                    _paymentResult.emit(PaymentResult.Success(token))
                }

                CommonStatusCodes.CANCELED -> _paymentResult.emit(PaymentResult.Cancelled)
                // Falls back to the localised unknown-error string when data is null or has no
                // error extra. Result codes other than these three emit nothing.
                CommonStatusCodes.DEVELOPER_ERROR -> {
                    val extra =
                        data?.getStringExtra("error") ?: str(R.string.unknown_error)
                    _paymentResult.emit(PaymentResult.Failed(extra))
                }

                else -> Unit
            }
        }
    }

    override fun presentOptions() {
        // NO-OP
    }

    override fun paymentSelectionFlow(): Flow<PaymentSelection> = flowOf()

    override fun providePurchaseButtonPresenter(viewModel: Checkout2ViewModel): PurchaseButtonPresenter {
        return object : PurchaseButtonPresenter {
            /**
             * Stores the binding's button on every call but sets it up only while hasInitialised
             * is false.
             */
            override fun invoke(binding: FragmentCheckoutBinding, state: ViewState.CheckoutState) {
                googlePayButton = binding.googlePayButton

                if (!hasInitialised) {
                    initialiseButton()
                }
            }
        }
    }

    override fun providePaymentMethodPresenter(): PaymentMethodPresenter = DefaultPaymentMethodPresenter()

    /**
     * Visibility follows isEnabled, so a call made before the readiness check finishes hides the
     * button. The button is set up with baseCardPaymentMethod, which has no tokenization spec.
     */
    private fun initialiseButton() {
        val button = googlePayButton ?: return
        button.visibility = if (isEnabled) View.VISIBLE else View.GONE
        button.isEnabled = true

        val allowedPaymentMethods = JSONArray().put(baseCardPaymentMethod)

        button.initialize(
            ButtonOptions.newBuilder()
                .setButtonTheme(if (isDark) 2 else 1)
                .setButtonType(6)
                .setCornerRadius(100)
                .setAllowedPaymentMethods(allowedPaymentMethods.toString()).build()
        )
        hasInitialised = true
    }

    companion object {
        private val baseRequest = JSONObject(
            mapOf(
                "apiVersion" to 2,
                "apiVersionMinor" to 0,
            )
        )

        private val allowedCardNetworks =
            JSONArray(
                listOf(
                    "MASTERCARD",
                    "VISA",
                )
            )

        private val allowedCardAuthMethods =
            JSONArray(
                listOf(
                    "CRYPTOGRAM_3DS",
                )
            )

        /**
         * Shared by the button setup and the readiness check; update builds its own card method
         * with tokenization added.
         */
        private val baseCardPaymentMethod =
            JSONObject()
                .put("type", "CARD")
                .put(
                    "parameters",
                    JSONObject()
                        .put("allowedAuthMethods", allowedCardAuthMethods)
                        .put("allowedCardNetworks", allowedCardNetworks)
                        .put("billingAddressRequired", false)
                )

        /**
         * JSONObject.put returns the same object, so this is baseRequest itself, and from here on
         * baseRequest also carries allowedPaymentMethods.
         */
        private val isReadyToPayRequest = baseRequest
            .put("allowedPaymentMethods", JSONArray().put(baseCardPaymentMethod))
    }
}
