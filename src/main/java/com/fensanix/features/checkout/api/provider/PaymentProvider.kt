package com.fensanix.features.checkout.api.provider

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.fensanix.api.features.ticketing.checkout.LittlepayPaymentIntent
import com.fensanix.api.features.ticketing.checkout.PaymentIntent
import com.fensanix.api.features.ticketing.checkout.StripePaymentIntent
import com.fensanix.features.checkout.api.PaymentResult
import com.fensanix.features.checkout.api.PaymentSelection
import com.fensanix.features.checkout.ui.fragment.CheckoutFragment
import com.fensanix.features.checkout.ui.view.presenter.PaymentMethodPresenter
import com.fensanix.features.checkout.ui.view.presenter.PurchaseButtonPresenter
import com.fensanix.features.checkout.ui.viewmodel.Checkout2ViewModel
import kotlinx.coroutines.flow.Flow

/**
 * A way to pay a payment intent: it is connected to the checkout screen, kept up to date with the
 * intent, lets the user choose a payment method, takes the payment and reports how it ended.
 */
interface PaymentProvider {

    fun paymentResultFlow(): Flow<PaymentResult>

    fun errorFlow(): Flow<String>

    fun connect(fragment: CheckoutFragment, launcher: ActivityResultLauncher<*>? = null)

    /**
     * False when the provider cannot take this intent.
     */
    suspend fun update(intent: PaymentIntent?): Boolean

    fun doPurchase()

    /**
     * The result of the provider's screen: requestCode holds its result code.
     */
    fun handleResult(requestCode: Int, data: Intent?)

    fun presentOptions()

    fun paymentSelectionFlow(): Flow<PaymentSelection>

    fun providePurchaseButtonPresenter(viewModel: Checkout2ViewModel): PurchaseButtonPresenter

    fun providePaymentMethodPresenter(): PaymentMethodPresenter

    companion object {
        /**
         * The provider of the intent's gateway; one the app does not know takes no payment.
         */
        fun fromPaymentIntent(paymentIntent: PaymentIntent, merchantName: String): PaymentProvider = when (paymentIntent) {
            is StripePaymentIntent -> StripePaymentProvider(paymentIntent, merchantName)
            is LittlepayPaymentIntent -> LittlepayPaymentProvider(paymentIntent)
            else -> NoOpPaymentProvider()
        }
    }
}
