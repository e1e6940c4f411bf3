/*
 * Handles taps on the add-payment button by logging the tap, clearing queued snackbars and opening
 * the payment-method options of the presenter's provider.
 */
package com.fensanix.features.checkout.ui.view.presenter.psp

import android.view.View
import com.fensanix.features.checkout.api.Tracker
import com.fensanix.features.checkout.databinding.FragmentCheckoutBinding
import com.fensanix.framework.util.SnackbarUtils
import com.fensanix.framework.util.context
import com.google.android.material.button.MaterialButton

class AddPaymentClickListener(
    private val binding: FragmentCheckoutBinding,
    private val presenter: StripePaymentMethodPresenter,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // This unchecked cast throws if the clicked view is not a MaterialButton.
        view as MaterialButton
        Tracker.tracker.tappedChangePaymentMethod(binding.context)
        SnackbarUtils.clearQueue()
        presenter.provider.presentOptions()
    }
}
