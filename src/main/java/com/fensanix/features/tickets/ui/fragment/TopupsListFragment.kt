/*
 * Shows a topups list: the root list when the host is TicketingActivity, otherwise the list the
 * view model builds from this fragment's arguments. Injection supplies the adapter, two presenters
 * and the view model factory. bindUi configures the adapter and hands it, with the binding, to the
 * UI presenter. bindVm then passes each state to the state presenter along with the root flag.
 */
package com.fensanix.features.tickets.ui.fragment

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.features.tickets.di.TicketsUiModule
import com.fensanix.features.tickets.ui.activity.TicketingActivity
import com.fensanix.features.tickets.ui.adapter.TopupListAdapter
import com.fensanix.features.tickets.ui.view.presenter.TopupsListStatePresenter
import com.fensanix.features.tickets.ui.view.presenter.TopupsListUiPresenter
import com.fensanix.features.tickets.ui.viewmodel.TopupsViewModel
import com.fensanix.features.vouchers.di.VouchersUiModule
import com.fensanix.framework.di.StateViewModelFactory
import com.fensanix.framework.framework
import com.fensanix.framework.ui.BaseFragment
import com.fensanix.framework.ui.baseActivity
import com.fensanix.framework.util.ViewBindingPropertyDelegate
import com.fensanix.framework.util.launch
import com.fensanix.puffin.databinding.FragmentListTopupsBinding
import com.fensanix.puffin.di.puffinComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A topups list: the root list on the ticketing screen, or the category at the "href" argument.
 * A code typed in its redeem row opens the redeem screen with it.
 */
class TopupsListFragment : BaseFragment() {

    @Inject
    lateinit var adapter: TopupListAdapter

    @Inject
    lateinit var uiPresenter: TopupsListUiPresenter

    @Inject
    lateinit var statePresenter: TopupsListStatePresenter

    @Inject
    lateinit var viewModelFactory: TopupsViewModel.Factory

    /**
     * The view model is scoped to this fragment and built from its arguments, so each list has its
     * own view model.
     */
    private val viewModel: TopupsViewModel by viewModels { StateViewModelFactory(viewModelFactory, this, arguments) }

    override val injector: (Context) -> Unit = {
        it.puffinComponent().getTicketsComponentBuilder().build().inject(this)
    }

    override val binding: FragmentListTopupsBinding by ViewBindingPropertyDelegate(this, FragmentListTopupsBinding::inflate)

    /**
     * This is checked against the host each time it is read. While detached, activity is null and
     * the check gives false.
     */
    private val isRoot: Boolean get() = activity is TicketingActivity

    /**
     * A public entry point for a reload; it forwards straight to the view model.
     */
    fun refresh() = viewModel.refresh()

    override fun bindUi() {
        adapter.root = isRoot
        adapter.rootClass = requireActivity().javaClass
        // fromGift is false when the fragment has no arguments, and getBoolean also gives false
        // when the extra is missing.
        adapter.fromGift = arguments?.getBoolean(TicketsUiModule.EXTRA_FROM_GIFT) ?: false
        // A redeem code becomes an intent through the first vouchers UI module; with none
        // registered, nothing happens.
        adapter.redeemCode = { code ->
            framework().uiModules().filterIsInstance<VouchersUiModule>().firstOrNull()
                ?.createRedeemVoucherIntent(requireContext(), code)?.launch(requireContext())
        }
        uiPresenter(binding, adapter)
        binding.errorView.setAction { viewModel.refresh() }
    }

    override fun bindVm() {
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { statePresenter(binding, baseActivity, it, adapter, isRoot) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
