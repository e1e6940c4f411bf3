/*
 * Fills the payment-result screen for a successful voucher purchase from a single state object. It
 * first sets default header and body texts and hides the success button rows. It then shows the
 * subscription frequency when a plan exists, and the topup details when present. Finally it
 * switches to the gifted layout when the voucher has a recipient. The header is set before the
 * recipient branch so that the branch can replace it.
 */
package com.fensanix.features.checkout.ui.view.presenter

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.fensanix.api.getFrequencyStringRes
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.config.di.Config
import com.fensanix.features.checkout.R
import com.fensanix.features.checkout.databinding.FragmentPaymentResultBinding
import com.fensanix.features.checkout.ui.viewmodel.ViewState
import com.fensanix.framework.util.asCurrencyUnit
import com.fensanix.framework.util.fromHtml
import com.fensanix.locales.plu
import com.fensanix.locales.str
import javax.inject.Inject
import lt.neworld.spanner.Spanner
import lt.neworld.spanner.Spans

/**
 * Implements a Kotlin function type, so callers apply it as presenter(binding, state); the
 * injected feature-flag map only controls whether the operator row is shown.
 */
internal class SuccessVoucherPresenter @Inject constructor(
    @Config val features: Map<ConfigFeatureKey, Boolean>
) : (FragmentPaymentResultBinding, ViewState.SuccessVoucherResultState) -> Unit {

    override fun invoke(
        binding: FragmentPaymentResultBinding,
        state: ViewState.SuccessVoucherResultState
    ) {
        val voucher = state.voucher
        val subscription = state.subscription
        val user = state.user
        with(binding) {
            detailsHeader.text = str(R.string.Purchase_Payment_Succesful).fromHtml()
            detailsText.text = str(R.string.Purchase_Success_Activate).fromHtml()
            successButtonLayoutNormal.isVisible = false
            successButtonLayoutVerification.isVisible = false
            // Subscriptions
            frequencyGroup.isVisible = subscription != null
            // The text uses a nested plural: the inner plural forms the unit word from the plan's
            // unit and value, and the outer plural wraps it; a value of 3 picks both plural forms
            // for 3.
            subscription?.let { plan ->
                frequencyDetails.text = plan.embeds.plan.let { subscriptionPlan ->
                    plu(
                        R.plurals.subscription_frequency,
                        subscriptionPlan.value,
                        subscriptionPlan.value,
                        plu(
                            subscriptionPlan.getFrequencyStringRes(),
                            subscriptionPlan.value,
                            subscriptionPlan.unit
                        )
                    )
                }
            }

            // Voucher
            voucherButtonLayoutNormal.isVisible = true

            codeContainer.isVisible = true
            warningContainer.isVisible = false
            // With no topup, the operator, ticket and amount views are left untouched from earlier
            // binds.
            voucher.embeds.topup?.let {
                operatorDetails.text = it.embeds.operator.name
                // A missing flag counts as false, so the operator row stays hidden unless
                // sellerNames is explicitly true.
                operatorGroup.isVisible = features[ConfigFeatureKey.sellerNames] == true
                ticketDetails.text = it.title
                amountDetails.text = it.price.asCurrencyUnit()
            }

            // Only the username inside the receipt sentence is bolded.
            receiptDetails.text = Spanner()
                .append(str(R.string.ticket_success_email, user.username))
                .span(user.username, Spans.bold())

            // share ticket for voucher normal
            shareTicket.isVisible = true

            detailsText.text = str(R.string.voucher_success_give_code_to_friend)
            // A gifted voucher swaps the share button for the second gifted-tickets view and hides
            // the first one.
            voucher.recipient?.let { recipient ->
                detailsHeader.text = str(R.string.Purchase_Success).fromHtml()
                // A blank recipient email keeps the give-the-code text set just above.
                if (recipient.email.isNotBlank()) {
                    detailsText.text = Spanner()
                        .append(str(R.string.voucher_success_email_sent, recipient.email))
                        .span(recipient.email, Spans.bold())
                }
                shareTicket.isGone = true
                viewGiftedTickets2.isVisible = true
                viewGiftedTickets.isGone = true
            }

            // The code text is set on every bind, whether or not the voucher was gifted.
            code.text = voucher.code
        }
    }
}
