/*
 * Shows how a purchase ended, from the checkout view model that the host activity owns. bindUi
 * wires the buttons that close the activity and a share button that sends the shown code as plain
 * text. bindVm then follows the state while the view is at least started. It draws a bought ticket
 * with showTicket, a voucher with the injected SuccessVoucherPresenter and a refusal with
 * showError. A checkout state draws nothing, leaving the layout as it is.
 */
package com.fensanix.features.checkout.ui.fragment

import android.content.Context
import android.content.Intent
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.core.feature.ITicketsUiModule
import com.fensanix.features.checkout.R
import com.fensanix.features.checkout.databinding.FragmentPaymentResultBinding
import com.fensanix.features.checkout.di.checkout2Component
import com.fensanix.features.checkout.ui.view.presenter.SuccessVoucherPresenter
import com.fensanix.features.checkout.ui.viewmodel.Checkout2ViewModel
import com.fensanix.features.checkout.ui.viewmodel.ViewState
import com.fensanix.framework.framework
import com.fensanix.framework.ui.BaseFragment
import com.fensanix.framework.util.ViewBindingPropertyDelegate
import com.fensanix.framework.util.asCurrencyUnit
import com.fensanix.framework.util.fromHtml
import com.fensanix.framework.util.launch
import com.fensanix.locales.str
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The end of a purchase, from the activity's checkout view model: the ticket bought, a gift's
 * voucher (SuccessVoucherPresenter) or the server's refusal.
 */
class PaymentResultFragment : BaseFragment() {

    @Inject
    internal lateinit var successVoucherPresenter: SuccessVoucherPresenter

    /**
     * activityViewModels returns the view model the activity built with its factory and extras, so
     * this fragment sees the same state that made the activity switch to it.
     */
    private val viewModel: Checkout2ViewModel by activityViewModels()

    /**
     * Sets successVoucherPresenter from the checkout component; this has to have run before a
     * voucher state is drawn, as reading the lateinit field earlier throws.
     */
    override val injector: (Context) -> Unit = { checkout2Component().inject(this@PaymentResultFragment) }

    override val binding: FragmentPaymentResultBinding by ViewBindingPropertyDelegate(this, FragmentPaymentResultBinding::inflate)

    override fun bindUi() = with(binding) {
        // One lambda serves all three buttons, and each ends the activity that holds both the
        // checkout and this result.
        val finish = { _: Any -> requireActivity().finish() }
        voucherButtonLayoutNormal.setOnClickListener(finish)
        viewGiftedTickets.setOnClickListener(finish)
        viewGiftedTickets2.setOnClickListener(finish)
        shareTicket.setOnClickListener {
            // The code view's text is read at the time of the click, not when the listener is set.
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, code.text), null))
        }
    }

    override fun bindVm() {
        // The collection is tied to the view's lifecycle: it pauses while the view is below
        // started and ends when the view is destroyed.
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                when (state) {
                    is ViewState.SuccessTicketResultState -> showTicket(state)
                    is ViewState.SuccessVoucherResultState -> successVoucherPresenter(binding, state)
                    is ViewState.ErrorResultState -> showError(state)
                    is ViewState.CheckoutState -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showTicket(state: ViewState.SuccessTicketResultState) = with(binding) {
        // The title comes from the view model's topup and is hidden when that is null, while the
        // amount comes from the bought ticket's purchasePrice and the receipt line from the user's
        // username.
        detailsHeader.text = str(R.string.Purchase_Payment_Succesful).fromHtml()
        detailsText.text = str(R.string.Purchase_Success_Activate).fromHtml()
        ticketDetails.text = viewModel.topup?.title
        ticketDetails.isVisible = viewModel.topup != null
        amountDetails.text = state.topup.purchasePrice.asCurrencyUnit()
        receiptDetails.text = str(R.string.ticket_success_email, state.user.username)
        // Codes, warnings, sharing and the voucher and gift buttons are hidden; the normal success
        // button is the one way on.
        frequencyGroup.isVisible = false
        operatorGroup.isVisible = false
        codeContainer.isVisible = false
        warningContainer.isVisible = false
        voucherButtonLayoutNormal.isVisible = false
        shareTicket.isVisible = false
        viewGiftedTickets.isVisible = false
        viewGiftedTickets2.isVisible = false
        successButtonLayoutVerification.isVisible = false
        successButtonLayoutNormal.isVisible = true
        successButtonLayoutNormal.setOnClickListener {
            // The first UI module that is an ITicketsUiModule builds the details intent for the
            // bought ticket's id; with no such module or no intent nothing opens, and the activity
            // finishes either way.
            framework().uiModules().filterIsInstance<ITicketsUiModule>().firstOrNull()
                ?.createTicketDetailsIntent(it.context, state.topup.id)?.launch(it.context)
            requireActivity().finish()
        }
    }

    private fun showError(state: ViewState.ErrorResultState) = with(binding) {
        detailsHeader.text = str(R.string.checkout_payment_failed)
        // Uses the server's message when it gave one, otherwise a generic unknown-error text.
        detailsText.text = state.error.error ?: str(R.string.unknown_error)
        ticketDetails.text = state.topup.title
        amountDetails.isVisible = false
        receiptDetails.isVisible = false
        frequencyGroup.isVisible = false
        operatorGroup.isVisible = false
        codeContainer.isVisible = false
        warningContainer.isVisible = false
        successButtonLayoutNormal.isVisible = false
        successButtonLayoutVerification.isVisible = false
        shareTicket.isVisible = false
        viewGiftedTickets.isVisible = false
        viewGiftedTickets2.isVisible = false
        // After a refusal the voucher button is the only button left, and it finishes the
        // activity.
        voucherButtonLayoutNormal.isVisible = true
    }
}
