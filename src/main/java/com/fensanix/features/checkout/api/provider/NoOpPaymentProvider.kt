/*
 * A PaymentProvider that does nothing. It refuses every intent, and its result, error and
 * selection flows complete without a value. Its purchase button presenter hides the Google Pay
 * button, and its method presenter is the default one.
 */
package com.fensanix.features.checkout.api.provider

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import com.fensanix.api.features.ticketing.checkout.PaymentIntent
import com.fensanix.features.checkout.api.PaymentResult
import com.fensanix.features.checkout.api.PaymentSelection
import com.fensanix.features.checkout.ui.fragment.CheckoutFragment
import com.fensanix.features.checkout.ui.view.presenter.DefaultPaymentMethodPresenter
import com.fensanix.features.checkout.ui.view.presenter.PaymentMethodPresenter
import com.fensanix.features.checkout.ui.view.presenter.PurchaseButtonPresenter
import com.fensanix.features.checkout.ui.viewmodel.Checkout2ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * A provider that takes no payment: it takes no intent and hides the Google Pay button.
 */
class NoOpPaymentProvider : PaymentProvider {
    /**
     * emptyFlow completes at once, so a collector never sees a result from this provider.
     */
    override fun paymentResultFlow(): Flow<PaymentResult> = emptyFlow()

    override fun errorFlow(): Flow<String> = emptyFlow()

    /**
     * Connecting keeps nothing, so no later call has a screen to act on.
     */
    override fun connect(fragment: CheckoutFragment, launcher: ActivityResultLauncher<*>?) = Unit

    /**
     * Always false, so this provider never takes an intent.
     */
    override suspend fun update(intent: PaymentIntent?) = false

    override fun doPurchase() = Unit

    override fun handleResult(requestCode: Int, data: Intent?) = Unit

    override fun presentOptions() = Unit

    override fun paymentSelectionFlow(): Flow<PaymentSelection> = emptyFlow()

    /**
     * The presenter's second argument is ignored; only the button's visibility changes.
     */
    override fun providePurchaseButtonPresenter(viewModel: Checkout2ViewModel) =
        PurchaseButtonPresenter { binding, _ -> binding.googlePayButton.isVisible = false }

    override fun providePaymentMethodPresenter(): PaymentMethodPresenter = DefaultPaymentMethodPresenter()
}
