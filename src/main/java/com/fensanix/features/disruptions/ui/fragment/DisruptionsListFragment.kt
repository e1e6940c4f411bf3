/*
 * A fragment that wires up the disruptions list screen. The injector fills the view-model factory
 * and the adapter through the component chain, and bindUi attaches the list, refresh and feedback
 * handlers. bindVm then feeds each ViewState into DisruptionsListStatePresenter, which updates the
 * binding, snackbar and adapter. Injection has to happen before viewModel or adapter is touched,
 * since both rely on injected lateinit fields.
 */
package com.fensanix.features.disruptions.ui.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensanix.features.disruptions.api.Tracker
import com.fensanix.features.disruptions.ui.adapter.DisruptionsAdapter
import com.fensanix.features.disruptions.ui.view.presenter.DisruptionsListStatePresenter
import com.fensanix.features.disruptions.ui.viewmodel.DisruptionsListViewModel
import com.fensanix.framework.di.StateViewModelFactory
import com.fensanix.framework.ui.BaseFragment
import com.fensanix.framework.util.ViewBindingPropertyDelegate
import com.fensanix.framework.util.feedback.FeedbackUtils
import com.fensanix.framework.util.launch
import com.fensanix.moose.databinding.ActivityDisruptionsBinding
import com.fensanix.moose.di.mooseComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The disruptions list: pull to refresh, the error's retry reloads, a row opens its disruption and
 * the feedback row the app's feedback form.
 */
class DisruptionsListFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: DisruptionsListViewModel.Factory

    @Inject
    internal lateinit var adapter: DisruptionsAdapter

    private val statePresenter = DisruptionsListStatePresenter()

    /**
     * Built lazily on first access. It passes the fragment's arguments so the view model's
     * saved-state handle can read the disruption ids.
     */
    private val viewModel: DisruptionsListViewModel by viewModels {
        StateViewModelFactory(viewModelFactory, this, arguments)
    }

    override val injector: (Context) -> Unit = {
        it.mooseComponent()
            .disruptionsComponent()
            .inject(this)
    }

    override val binding: ActivityDisruptionsBinding by ViewBindingPropertyDelegate(this, ActivityDisruptionsBinding::inflate)

    override fun bindUi() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Pull-to-refresh and the error view's action both call the same refresh, which sets
        // isRefreshing and asks the repository to reload.
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.errorView.setAction { viewModel.refresh() }
        binding.disruptionsFeedbackContainer.setOnClickListener {
            Tracker.tracker.tappedFeedbackPrompt(it.context)
            // The tap is tracked first. A null URL from createFeedbackUrl then skips the launch.
            FeedbackUtils.createFeedbackUrl(it.context, "disruptions")
                ?.let { url -> Intent(Intent.ACTION_VIEW, Uri.parse(url)).launch(it.context) }
        }
    }

    override fun bindVm() {
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED and resumes
        // on return. launchIn ties the collection to the view lifecycle, so the presenter is not
        // called after the view is destroyed.
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { statePresenter(binding, snackbar, adapter, it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
