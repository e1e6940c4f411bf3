/*
 * Lets a signed-in user enter a voucher code, cleans it up and redeems it through the voucher
 * helper. On success, the returned ticket is stored locally and a checkout success screen is
 * opened. bindArguments stores a prefill code that bindUi then uses both to fill the input and to
 * build the authentication view's forward intent, so bindArguments must run first. A user flow
 * switches between the authentication view and the redeem form. A progress dialog covers each
 * redeem call and is dismissed on both outcomes.
 */
package com.fensanix.features.vouchers.ui.fragment

import android.content.Context
import android.view.View
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.fensanix.core.data.repository.UserRepository
import com.fensanix.core.data.source.TicketsDatabaseSource
import com.fensanix.core.feature.ICheckoutUiModule
import com.fensanix.features.vouchers.api.Tracker
import com.fensanix.features.vouchers.api.helpers.VoucherHelper
import com.fensanix.features.vouchers.di.VouchersUiModule
import com.fensanix.framework.framework
import com.fensanix.framework.ui.BaseFragment
import com.fensanix.framework.ui.getBaseActivity
import com.fensanix.framework.util.BOTTOM
import com.fensanix.framework.util.ViewBindingPropertyDelegate
import com.fensanix.framework.util.SnackbarUtils
import com.fensanix.framework.util.hideKeyboard
import com.fensanix.framework.util.launch
import com.fensanix.framework.util.showSnackbar
import com.fensanix.framework.view.CustomProgressDialog
import com.fensanix.locales.str
import com.fensanix.puffin.R
import com.fensanix.puffin.databinding.FragmentVoucherRedeemBinding
import com.fensanix.puffin.di.puffinComponent
import com.fensanix.puffin.util.VoucherTextFormatter
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.text.Regex
import kotlin.text.chunked

class VoucherRedeemFragment : BaseFragment() {

    @Inject
    lateinit var ticketsDatabaseSource: TicketsDatabaseSource

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var voucherHelper: VoucherHelper

    override var binding: FragmentVoucherRedeemBinding by ViewBindingPropertyDelegate(this, FragmentVoucherRedeemBinding::inflate)

    override val injector: (Context) -> Unit = {
        puffinComponent(it).vouchersComponent().inject(this)
    }

    /**
     * Lazy, so requireContext is only called when the dialog is first shown; the same dialog is
     * reused for every attempt.
     */
    private val validationIndicator: CustomProgressDialog by lazy {
        CustomProgressDialog(
            requireContext(), str(R.string.redeeming_indicator)
        )
    }

    /**
     * An empty string means there is no prefill, so bindUi leaves the input untouched.
     */
    private var prefillCode: String = ""

    override val insetPaddingViews get() = mapOf(
        BOTTOM to listOf<View>(binding.scrollContainer)
    )

    override fun bindArguments(args: Bundle?) {
        // The code comes from the hosting activity's intent, and the args Bundle is ignored;
        // missing extras or a missing key give an empty string.
        prefillCode = with(getBaseActivity().intent.extras) {
            this?.getString("extra_voucher_code") ?: ""
        }
    }

    @Suppress("CheckResult")
    override fun bindUi() {
        with(binding) {
            // Passes the prefill code along so the redeem screen can reopen with the same code
            // after sign-in; if no VouchersUiModule is registered, null is passed.
            authenticationView.setForwardIntent(
                framework()
                    .uiModules()
                    .filterIsInstance<VouchersUiModule>()
                    .firstOrNull()
                    ?.createRedeemVoucherIntent(requireContext(), prefillCode)
            )

            viewLifecycleOwner.lifecycleScope.launch {
                // launchIn(this) ties collection to the coroutine launched in the view lifecycle
                // scope, so the visibility updates stop when the view is destroyed.
                userRepository.userFlow().onEach {
                    binding.authenticationView.isVisible = it == null
                    binding.redeemContainer.isVisible = it != null

                    if (it != null) {
                        binding.codeInput.requestFocus()
                    }
                }.launchIn(this)
            }

            binding.codeInput.addTextChangedListener(VoucherTextFormatter(binding.codeInput))

            if (prefillCode.isNotEmpty()) {
                codeInput.setText(prefillCode)
                // Moves the cursor to the end of the prefilled text.
                codeInput.setSelection(codeInput.length())
            }

            redeemButton.setOnClickListener {
                it as MaterialButton
                // Keep only digits and capital letters, then regroup into dash-separated blocks of four
                val voucherCode = codeInput.text.toString().replace(Regex("[^0-9A-Z]"), "").chunked(4).joinToString("-")

                // Lowercase letters are dropped rather than uppercased. For example, "ab12-CD34
                // ef56GH78 ij90" becomes "12CD3456GH7890" and then "12CD-3456-GH78-90" (17
                // characters). The first dashed result to reach 14 characters comes from 12 kept
                // characters ("XXXX-XXXX-XXXX"), so anything shorter is ignored without feedback.
                if (voucherCode.length >= 14) {
                    validationIndicator.show()
                    codeInput.hideKeyboard()

                    // Uses the fragment's lifecycleScope rather than the view's.
                    voucherHelper.redeemVoucher(
                        code = voucherCode,
                        lifecycleScope = lifecycleScope,
                        onSuccess = { voucher ->
                            val ticket = voucher.embeds.ticket
                            if (ticket != null) {
                                // The ticket is saved before any success screen is opened, so it
                                // is kept even if that screen cannot be shown.
                                ticketsDatabaseSource.saveTickets(arrayListOf(ticket))
                                Tracker.tracker.voucherRedeemed(requireActivity())

                                val completed = framework()
                                    .uiModules()
                                    .filterIsInstance<ICheckoutUiModule>()
                                    .firstOrNull()
                                    ?.createSuccessIntent(requireContext(), ticket.id, true)
                                        .let {
                                            // completed is true only when an ICheckoutUiModule
                                            // exists and returns a success intent.
                                            if (it != null) {
                                                it.launch(requireContext())
                                                true
                                            } else {
                                                false
                                            }
                                        }

                                // Without a success screen, the same not-found error is shown even
                                // though the ticket was already saved.
                                if (!completed) {
                                    SnackbarUtils.queueSnackbar(
                                        getBaseActivity().snackbar,
                                        str(R.string.gift_ticket_error_not_found),
                                        SnackbarUtils.Style.Error
                                    )
                                }
                            } else {
                                // Reached when the redeemed voucher carries no embedded ticket.
                                SnackbarUtils.queueSnackbar(
                                    getBaseActivity().snackbar,
                                    str(R.string.gift_ticket_error_not_found),
                                    SnackbarUtils.Style.Error
                                )
                            }
                            validationIndicator.dismiss()
                        },
                        onFailure = { apiError ->
                            validationIndicator.dismiss()

                            apiError.showSnackbar(getBaseActivity()) {
                                // The retry re-runs the click handler, which re-reads whatever
                                // text is in the input at that moment.
                                binding.redeemButton.performClick()
                            }
                        }
                    )
                }
            }
        }
    }
}
