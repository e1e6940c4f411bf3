/*
 * Pays a Stripe intent with a PaymentSheet FlowController. connect sets Stripe's configuration
 * from the intent, keeps the fragment's scope, builds the controller and configures it. update
 * swaps the intent and configures again. The controller's callbacks feed the flows: the chosen
 * option goes to the selection, the sheet's result becomes a PaymentResult, and a failed
 * configuration goes to the error flow. Before connect, doPurchase and presentOptions do nothing.
 */
package com.fensanix.features.checkout.api.provider

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.fensanix.api.features.ticketing.checkout.PaymentIntent
import com.fensanix.api.features.ticketing.checkout.StripePaymentIntent
import com.fensanix.features.checkout.api.PaymentResult
import com.fensanix.features.checkout.api.PaymentSelection
import com.fensanix.features.checkout.ui.fragment.CheckoutFragment
import com.fensanix.features.checkout.ui.view.presenter.DefaultPurchaseButtonPresenter
import com.fensanix.features.checkout.ui.view.presenter.PaymentMethodPresenter
import com.fensanix.features.checkout.ui.view.presenter.PurchaseButtonPresenter
import com.fensanix.features.checkout.ui.view.presenter.psp.StripePaymentMethodPresenter
import com.fensanix.features.checkout.ui.viewmodel.Checkout2ViewModel
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Pays a Stripe intent through Stripe's PaymentSheet: the sheet chooses the payment method
 * (presentOptions) and takes the payment (doPurchase).
 */
class StripePaymentProvider(
    private var intent: StripePaymentIntent,
    private val merchantName: String,
) : PaymentProvider {
    /**
     * No replay, so a result emitted while nothing is collecting is lost.
     */
    private val _paymentResult = MutableSharedFlow<PaymentResult>()
    /**
     * replay = 1 keeps the last error for a collector that subscribes after the error was emitted.
     */
    private val _error = MutableSharedFlow<String>(replay = 1)
    /**
     * Starts at None and holds the latest option, which a new collector receives at once.
     */
    private val _selection = MutableStateFlow<PaymentSelection>(PaymentSelection.None)
    private var flowController: PaymentSheet.FlowController? = null
    private var configuration: PaymentSheet.Configuration? = null
    private var scope: CoroutineScope? = null

    override fun paymentResultFlow(): Flow<PaymentResult> = _paymentResult

    override fun errorFlow(): Flow<String> = _error

    override fun connect(fragment: CheckoutFragment, launcher: ActivityResultLauncher<*>?) {
        val context = fragment.requireContext()
        // Stripe's global configuration is set from this intent's publishable key and account
        // before the controller is built.
        PaymentConfiguration.init(context, intent.publishableKey, intent.account)
        scope = fragment.lifecycleScope
        configuration = PaymentSheet.Configuration(
            merchantDisplayName = merchantName,
            customer = PaymentSheet.CustomerConfiguration(intent.customer, intent.ephemeralKey),
            appearance = StripeAppearance.createAppearance(context),
        )
        // The first callback turns the chosen option into a Method carrying its label, or into
        // None when the option is null. The second callback passes the sheet's result to emit.
        flowController = PaymentSheet.FlowController.create(
            fragment,
            { option -> _selection.value = option?.let { PaymentSelection.Method(it.label) } ?: PaymentSelection.None },
            { result -> emit(result) },
        )
        configure()
    }

    private fun configure() {
        // Before connect there is no controller, so an intent set by update is only configured
        // once connect runs.
        val controller = flowController ?: return
        controller.configureWithPaymentIntent(intent.secret, configuration) { success, error ->
            if (success) {
                // The controller's current option becomes the selection, or None if it has no
                // option.
                _selection.value = controller.getPaymentOption()?.let { PaymentSelection.Method(it.label) } ?: PaymentSelection.None
            } else {
                // Emitted on the fragment's scope; a null message becomes an empty string.
                scope?.launch { _error.emit(error?.message.orEmpty()) }
            }
        }
    }

    private fun emit(result: PaymentSheetResult) {
        scope?.launch {
            // Completed maps to Success with no payload, Canceled maps to Cancelled, and Failed
            // maps to Failed with the error's message or an empty string.
            _paymentResult.emit(
                when (result) {
                    is PaymentSheetResult.Completed -> PaymentResult.Success(null)
                    is PaymentSheetResult.Canceled -> PaymentResult.Cancelled
                    is PaymentSheetResult.Failed -> PaymentResult.Failed(result.error.message.orEmpty())
                }
            )
        }
    }

    override suspend fun update(intent: PaymentIntent?): Boolean {
        // An intent of another type is refused and the current intent kept; otherwise the new
        // intent's secret is configured.
        this.intent = intent as? StripePaymentIntent ?: return false
        configure()
        return true
    }

    override fun doPurchase() {
        // The outcome comes back through the result callback set in connect, which passes it to
        // emit.
        flowController?.confirm()
    }

    // The sheet reports through its callbacks.
    override fun handleResult(requestCode: Int, data: Intent?) = Unit

    override fun presentOptions() {
        // The user's choice comes back through the option callback set in connect.
        flowController?.presentPaymentOptions()
    }

    override fun paymentSelectionFlow(): Flow<PaymentSelection> = _selection

    override fun providePurchaseButtonPresenter(viewModel: Checkout2ViewModel): PurchaseButtonPresenter = DefaultPurchaseButtonPresenter()

    /**
     * The method presenter is built with this provider itself.
     */
    override fun providePaymentMethodPresenter(): PaymentMethodPresenter = StripePaymentMethodPresenter(this)
}
