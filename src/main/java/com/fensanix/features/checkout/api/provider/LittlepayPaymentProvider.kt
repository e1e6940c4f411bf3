/*
 * Pays a Littlepay intent by opening its payment link from the checkout fragment and turning the
 * returned code into a PaymentResult. connect must come first. It stores the fragment that
 * doPurchase opens the link from and whose scope handleResult emits on; before connect, both do
 * nothing. The selection is fixed to the payment page, and the error flow is empty.
 */
package com.fensanix.features.checkout.api.provider

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.fensanix.api.features.ticketing.checkout.LittlepayPaymentIntent
import com.fensanix.api.features.ticketing.checkout.PaymentIntent
import com.fensanix.features.checkout.api.PaymentResult
import com.fensanix.features.checkout.api.PaymentSelection
import com.fensanix.features.checkout.ui.fragment.CheckoutFragment
import com.fensanix.features.checkout.ui.view.presenter.DefaultPaymentMethodPresenter
import com.fensanix.features.checkout.ui.view.presenter.DefaultPurchaseButtonPresenter
import com.fensanix.features.checkout.ui.view.presenter.PaymentMethodPresenter
import com.fensanix.features.checkout.ui.view.presenter.PurchaseButtonPresenter
import com.fensanix.features.checkout.ui.viewmodel.Checkout2ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Pays a Littlepay intent on Littlepay's payment page, which chooses the method itself. The page
 * is opened for PSP_REQUEST; only RESULT_OK counts as paid, any other return as cancelled.
 */
class LittlepayPaymentProvider(private var intent: LittlepayPaymentIntent) : PaymentProvider {
    /**
     * No replay, so a result emitted while nothing is collecting is lost.
     */
    private val _paymentResult = MutableSharedFlow<PaymentResult>()
    private var fragment: CheckoutFragment? = null

    override fun paymentResultFlow(): Flow<PaymentResult> = _paymentResult

    override fun errorFlow(): Flow<String> = emptyFlow()

    override fun connect(fragment: CheckoutFragment, launcher: ActivityResultLauncher<*>?) {
        // The launcher is ignored; only the fragment is kept.
        this.fragment = fragment
    }

    override suspend fun update(intent: PaymentIntent?): Boolean {
        // An intent of another type is refused, and the current intent is kept.
        this.intent = intent as? LittlepayPaymentIntent ?: return false
        return true
    }

    @Suppress("DEPRECATION")
    override fun doPurchase() {
        // ACTION_VIEW lets the system choose the app that opens the link.
        fragment?.startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(intent.paymentLink)), CheckoutFragment.PSP_REQUEST)
    }

    override fun handleResult(requestCode: Int, data: Intent?) {
        fragment?.lifecycleScope?.launch {
            // Any code other than RESULT_OK becomes Cancelled, so this provider never emits
            // Failed.
            _paymentResult.emit(if (requestCode == Activity.RESULT_OK) PaymentResult.Success(null) else PaymentResult.Cancelled)
        }
    }

    override fun presentOptions() = Unit

    /**
     * One fixed value, because the page chooses the method itself.
     */
    override fun paymentSelectionFlow(): Flow<PaymentSelection> = flowOf(PaymentSelection.PaymentPage)

    override fun providePurchaseButtonPresenter(viewModel: Checkout2ViewModel): PurchaseButtonPresenter = DefaultPurchaseButtonPresenter()

    override fun providePaymentMethodPresenter(): PaymentMethodPresenter = DefaultPaymentMethodPresenter()
}
