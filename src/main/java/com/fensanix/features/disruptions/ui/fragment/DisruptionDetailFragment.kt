/*
 * Shows the details of one disruption. The injector lambda fills both lateinit fields from the
 * feature's Dagger component, and the view model is built through StateViewModelFactory from the
 * injected factory and the fragment arguments. bindVm collects the view model's disruption results
 * and hands the first disruption of a success, with the binding, to the injected presenter. Any
 * other outcome closes the host activity.
 */
package com.fensanix.features.disruptions.ui.fragment

import android.content.Context
import android.widget.ScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.core.data.repository.DisruptionsRepository
import com.fensanix.features.disruptions.ui.view.presenter.DisruptionDetailStatePresenter
import com.fensanix.features.disruptions.ui.viewmodel.DisruptionDetailViewModel
import com.fensanix.framework.di.StateViewModelFactory
import com.fensanix.framework.ui.BaseFragment
import com.fensanix.framework.util.BOTTOM
import com.fensanix.framework.util.LEFT
import com.fensanix.framework.util.RIGHT
import com.fensanix.framework.util.ViewBindingPropertyDelegate
import com.fensanix.moose.databinding.ActivityDisruptionDetailBinding
import com.fensanix.moose.di.mooseComponent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

class DisruptionDetailFragment : BaseFragment() {
    @Inject
    internal lateinit var statePresenter: DisruptionDetailStatePresenter

    @Inject
    internal lateinit var viewModelFactory: DisruptionDetailViewModel.Factory

    override val injector: (Context) -> Unit = {
        it.mooseComponent()
            .disruptionsComponent()
            .inject(this)
    }

    /**
     * The viewModels delegate is lazy, so this factory lambda first runs when viewModel is read;
     * injection must have run by then, or reading the lateinit viewModelFactory throws.
     */
    private val viewModel: DisruptionDetailViewModel by viewModels {
        StateViewModelFactory(viewModelFactory, this, arguments)
    }
    override val binding: ActivityDisruptionDetailBinding by ViewBindingPropertyDelegate(this, ActivityDisruptionDetailBinding::inflate)

    /**
     * The scroll container is padded for the bottom, left and right insets but not the top; the
     * getter reads binding, so it is valid only while the view exists.
     */
    override val insetPaddingViews: Map<Int, List<ScrollView>>
        get() = mapOf(
            BOTTOM to listOf(binding.scrollContainer),
            LEFT to listOf(binding.scrollContainer),
            RIGHT to listOf(binding.scrollContainer)
        )

    override fun bindVm() {
        // With its default state, flowWithLifecycle collects only while the lifecycle is at least
        // STARTED, and it restarts collection when the lifecycle returns to that state.
        viewModel.disruption
            .flowWithLifecycle(lifecycle)
            .onEach {
                when (it) {
                    is DisruptionsRepository.Result.Success -> {
                        // A success with an empty list is treated like a failure: the activity
                        // finishes and the presenter is not called.
                        val disruption = it.disruptions.firstOrNull() ?: return@onEach run { requireActivity().finish() }
                        statePresenter(binding, disruption)
                    }
                    else -> requireActivity().finish()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
