/*
 * Hosts the ticketing screen, whose layout comes from a view-binding delegate. Pull-to-refresh and
 * the error view's action both ask the view model to refresh. Each state emitted while the screen
 * is started goes to the state presenter, together with the fragment manager, binding and
 * snackbar. On restart the stored tickets are shown again.
 */
package com.fensanix.features.tickets.ui.activity

import android.content.Context
import androidx.activity.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.features.tickets.ui.view.presenter.TicketingStatePresenter
import com.fensanix.features.tickets.ui.viewmodel.TicketingViewModel
import com.fensanix.framework.di.StateViewModelFactory
import com.fensanix.framework.ui.BaseActivity
import com.fensanix.framework.util.ActivityViewBindingPropertyDelegate
import com.fensanix.puffin.R
import com.fensanix.puffin.databinding.ActivityTicketsBinding
import com.fensanix.puffin.di.puffinComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The ticketing screen (TicketsUiModule's root): the user's tickets when there are any, else the
 * topups on sale; pull to refresh.
 */
class TicketingActivity : BaseActivity() {

    @Inject
    lateinit var statePresenter: TicketingStatePresenter

    @Inject
    lateinit var viewModelFactory: TicketingViewModel.Factory

    /**
     * UserTicketListFragment fetches this through activityViewModels, so both use one instance and
     * one state.
     */
    val viewModel: TicketingViewModel by viewModels { StateViewModelFactory(viewModelFactory, this, intent.extras) }

    override val injector: (Context) -> Unit = {
        it.puffinComponent().getTicketsComponentBuilder().build().inject(this)
    }

    override val binding by ActivityViewBindingPropertyDelegate(ActivityTicketsBinding::inflate)

    override fun bindView() {
        super.bindView()
        setTitle(R.string.tickets_title)
    }

    override fun bindUi() {
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.errorView.setAction { viewModel.refresh() }
    }

    /**
     * onRestart runs only when the activity returns from being stopped, not on a first start, so
     * the stored tickets are asked for again after the user comes back from another screen.
     */
    override fun onRestart() {
        super.onRestart()
        viewModel.showStoredTickets()
    }

    override fun bindVm() {
        viewModel.state
            .flowWithLifecycle(lifecycle)
            .onEach { statePresenter(supportFragmentManager, binding, snackbar, it) }
            .launchIn(lifecycleScope)
    }
}
