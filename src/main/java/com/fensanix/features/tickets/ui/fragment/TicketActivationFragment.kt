/*
 * Renders the ticket screen's body from the host's TicketViewModel. Each state sets the progress
 * indicator, shows any error as a snackbar and, once a ticket is present, fills in its details and
 * the activation controls. Activate, Cancel and Confirm only forward to the view model, whose
 * confirming and loading flags then decide which buttons show.
 */
package com.fensanix.features.tickets.ui.fragment

import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.api.features.ticketing.tickets.UserTicket
import com.fensanix.features.tickets.ui.activity.TicketActivity
import com.fensanix.features.tickets.ui.view.helper.TicketViewHelper
import com.fensanix.features.tickets.ui.viewmodel.TicketViewModel
import com.fensanix.framework.ui.BaseFragment
import com.fensanix.framework.util.ViewBindingPropertyDelegate
import com.fensanix.framework.util.setTextWithVisibility
import com.fensanix.framework.util.showSnackbar
import com.fensanix.locales.str
import com.fensanix.puffin.R
import com.fensanix.puffin.databinding.FragmentTicketActivationBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The ticket on its screen: name, description, passengers, expiry and journeys left, and for a
 * ticket the server lets activate, Activate, then Activate again to confirm or Cancel.
 */
class TicketActivationFragment : BaseFragment() {

    /**
     * The view model is read through the host on each access, so this fragment only works inside
     * TicketActivity; any other host fails the cast.
     */
    private val viewModel: TicketViewModel get() = (requireActivity() as TicketActivity).viewModel

    override val binding: FragmentTicketActivationBinding by ViewBindingPropertyDelegate(this, FragmentTicketActivationBinding::inflate)

    override fun bindUi() {
        binding.actionActivate.setOnClickListener { viewModel.activate() }
        binding.actionCancel.setOnClickListener { viewModel.cancel() }
        binding.actionConfirmActivation.setOnClickListener { viewModel.confirm() }
    }

    /**
     * Collection is tied to the view's lifecycle, so it stops when the view is destroyed and
     * starts again with the next view.
     */
    override fun bindVm() {
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { render(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun render(state: TicketViewModel.State) {
        binding.progress.isVisible = state.loading
        // render shows the error on each emission that still carries it, until the view model
        // clears it.
        state.error?.showSnackbar(binding.root)
        // With no ticket yet, only progress and error are updated; the details keep whatever they
        // showed before.
        val ticket = state.ticket ?: return
        val active = ticket.status == UserTicket.Status.Active
        binding.ticketName.text = ticket.topup.title
        binding.ticketDescription.setTextWithVisibility(ticket.topup.description)
        binding.passengerClassPassengers.setTextWithVisibility(ticket.passengers)
        binding.passengerClasses.setPassengerClasses(ticket.embeds.passengerClasses)
        binding.ticketExpiry.text = if (ticket.status == UserTicket.Status.Expired) str(R.string.Ticket_Has_Expired)
            else TicketViewHelper.getTicketExpiryText(ticket)
        binding.carnetView.setCarnet(ticket, active)
        binding.activationWarningTitleText.setTextWithVisibility(when {
            active -> str(R.string.Ticket_Active)
            ticket.canActivate -> str(R.string.Ticket_Activate_To_Travel)
            else -> null
        })
        // Activate hides while confirming or loading, and the confirm pair shows only while
        // confirming. For example, canActivate with confirming true shows Confirm and Cancel but
        // not Activate.
        binding.actionActivate.isVisible = ticket.canActivate && !state.confirming && !state.loading
        binding.actionConfirmContainer.isVisible = ticket.canActivate && state.confirming
    }
}
