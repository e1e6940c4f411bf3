/*
 * Hosts one ticket's screen. bindView sets the layout and adds the activation fragment on a first
 * start, and bindVm redraws the toolbar from the view model's ticket. TicketActivationFragment
 * reads this same view model, so both show one state.
 */
package com.fensanix.features.tickets.ui.activity

import android.content.Context
import androidx.activity.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.features.tickets.ui.fragment.TicketActivationFragment
import com.fensanix.features.tickets.ui.view.presenter.ToolbarPresenter
import com.fensanix.features.tickets.ui.viewmodel.TicketViewModel
import com.fensanix.framework.di.StateViewModelFactory
import com.fensanix.framework.ui.BaseActivity
import com.fensanix.puffin.R
import com.fensanix.puffin.databinding.IncludeTicketToolbarBinding
import com.fensanix.puffin.di.puffinComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

/**
 * A ticket's screen (TicketsUiModule's ticket details): the ticket's coverage as its toolbar, with
 * the way back, over the ticket and its activation.
 */
class TicketActivity : BaseActivity() {

    @Inject
    lateinit var toolbarPresenter: ToolbarPresenter

    @Inject
    lateinit var viewModelFactory: TicketViewModel.Factory

    /**
     * Created on first access and kept for the activity's scope; the injected factory must already
     * be set by then.
     */
    val viewModel: TicketViewModel by viewModels { StateViewModelFactory(viewModelFactory, this, intent.extras) }

    override val injector: (Context) -> Unit = {
        it.puffinComponent().getTicketsComponentBuilder().build().inject(this)
    }

    /**
     * The view is looked up on first use, so this must not be read before bindView has set the
     * layout.
     */
    private val ticketToolbar by lazy { IncludeTicketToolbarBinding.bind(findViewById(R.id.ticket_toolbar_layout)) }

    override fun bindView() {
        setContentView(R.layout.activity_ticket)
        // A recreated activity already has its fragment restored, so the fragment is added only on
        // a first start.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, TicketActivationFragment()).commit()
        }
    }

    override fun bindVm() {
        // States without a ticket are dropped and an unchanged ticket is skipped, so a loading
        // flip alone never redraws the toolbar. Collection pauses while the activity is below
        // STARTED.
        viewModel.state
            .mapNotNull { it.ticket }
            .distinctUntilChanged()
            .flowWithLifecycle(lifecycle)
            .onEach { ticket ->
                toolbarPresenter(ticketToolbar, resources.displayMetrics.widthPixels, ticket) { onBackPressedDispatcher.onBackPressed() }
            }
            .launchIn(lifecycleScope)
    }
}
