/*
 * Shows one network change and its load state from ServicesViewModel, which is scoped to this
 * fragment and given the fragment's arguments. bindVm asks the view model to load the href only
 * when it holds no change yet, so a recreated view reuses what is already loaded. The retry set in
 * bindUi asks again with the same href. Each state redraws the progress, the details and the error
 * from scratch.
 */
package com.fensanix.features.services.ui.fragment

import android.content.Context
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.features.services.ui.activity.ServicesActivity
import com.fensanix.features.services.ui.viewmodel.ServicesViewModel
import com.fensanix.framework.di.StateViewModelFactory
import com.fensanix.framework.ui.BaseFragment
import com.fensanix.framework.util.ViewBindingPropertyDelegate
import com.fensanix.framework.util.asAbsoluteDisplay
import com.fensanix.framework.util.asDateTime
import com.fensanix.moose.databinding.FragmentNetworkChangeBinding
import com.fensanix.moose.di.mooseComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * One network change, by the href in the "network_change_href" argument: its title and the date it
 * takes effect. A failed load shows the error, whose retry loads it again.
 */
class NetworkChangeDetailFragment : BaseFragment() {

    @Inject internal lateinit var viewModelFactory: ServicesViewModel.Factory

    private val viewModel: ServicesViewModel by viewModels {
        StateViewModelFactory(viewModelFactory, this, arguments)
    }

    /**
     * A missing argument gives an empty href, but requireArguments still throws when the fragment
     * has no arguments at all.
     */
    private val href: String
        get() = requireArguments().getString(ServicesActivity.EXTRA_NETWORK_CHANGE).orEmpty()

    override val injector: (Context) -> Unit = {
        mooseComponent(it)
            .servicesComponent()
            .inject(this)
    }

    override val binding: FragmentNetworkChangeBinding by ViewBindingPropertyDelegate(this, FragmentNetworkChangeBinding::inflate)

    override fun bindUi() {
        binding.errorView.setAction { viewModel.viewNetworkChange(href) }
    }

    override fun bindVm() {
        // Checked before collecting, so the load is requested once per view model rather than once
        // per view.
        if (viewModel.viewState.singleChange == null) viewModel.viewNetworkChange(href)

        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                val change = state.singleChange?.change
                // Progress shows only while loading with nothing to show yet; loading over a
                // loaded change keeps the details visible.
                binding.progress.isVisible = state.isLoading && change == null
                binding.changeDetails.isVisible = change != null
                binding.changeTitle.text = change?.title
                binding.changeDate.text = change?.effectiveDate?.let { it.asDateTime()?.asAbsoluteDisplay() ?: it }
                // When an error comes with a loaded change, the details stay and no error is
                // shown.
                val error = state.error?.takeIf { change == null }
                if (error == null) binding.errorView.clearError() else binding.errorView.setError(error.error)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
