/*
 * Lists the user's tickets on the ticketing screen. It shares the host activity's
 * TicketingViewModel through activityViewModels, maps each state's tickets to UiTicket and hands
 * them to the injected adapter. The adapter's redeem callback opens the vouchers redeem screen,
 * and the add-ticket button opens the topups list; both go through the registered UI modules.
 */
package com.fensanix.features.tickets.ui.fragment

import android.content.Context
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensanix.core.feature.ITicketsUiModule
import com.fensanix.features.tickets.api.UiTicket
import com.fensanix.features.tickets.ui.adapter.UserTicketListAdapter
import com.fensanix.features.tickets.ui.viewmodel.TicketingViewModel
import com.fensanix.features.vouchers.di.VouchersUiModule
import com.fensanix.framework.di.StateViewModelFactory
import com.fensanix.framework.framework
import com.fensanix.framework.ui.BaseFragment
import com.fensanix.framework.util.ViewBindingPropertyDelegate
import com.fensanix.framework.util.launch
import com.fensanix.puffin.databinding.FragmentListUserTicketsBinding
import com.fensanix.puffin.di.puffinComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The signed-in user's tickets on the ticketing screen, as cards, from the screen's view model. A
 * code typed in the redeem card opens the redeem screen with it; the bottom row opens the topups.
 */
class UserTicketListFragment : BaseFragment() {

    @Inject
    lateinit var adapter: UserTicketListAdapter

    @Inject
    lateinit var viewModelFactory: TicketingViewModel.Factory

    /**
     * The view model is stored with the activity, so when the host is TicketingActivity this is
     * the same instance as the host's viewModel. Whichever side reads it first builds it.
     */
    private val viewModel: TicketingViewModel by activityViewModels { StateViewModelFactory(viewModelFactory, requireActivity(), null) }

    override val injector: (Context) -> Unit = {
        it.puffinComponent().getTicketsComponentBuilder().build().inject(this)
    }

    override val binding: FragmentListUserTicketsBinding by ViewBindingPropertyDelegate(this, FragmentListUserTicketsBinding::inflate)

    override fun bindUi() {
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        // Both warning areas start hidden, and nothing in this fragment shows them.
        binding.wrongDateTimeContainer.root.isVisible = false
        binding.heartbeatDisabledLayout.isVisible = false
        adapter.redeemCallback = { code ->
            framework().uiModules().filterIsInstance<VouchersUiModule>().firstOrNull()
                ?.createRedeemVoucherIntent(requireContext(), code)?.launch(requireContext())
        }
        // createTopupsIntent gets only a context here, so no category href is passed.
        binding.addTicket.setOnClickListener {
            framework().uiModules().filterIsInstance<ITicketsUiModule>().firstOrNull()
                ?.createTopupsIntent(it.context)?.launch(it.context)
        }
    }

    override fun bindVm() {
        // A null ticket list is shown as empty. Each state replaces the whole list, even when the
        // tickets have not changed.
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state -> adapter.setTickets(state.tickets.orEmpty().map { UiTicket.from(it) }) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
