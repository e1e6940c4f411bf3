/*
 * Shows a journey plan as a step list, with an optional advert or fare shortcut below it and a
 * fares bottom sheet that belongs to the activity. Each distinct state from the activity-scoped
 * view model is drawn by the state presenter. After that, the fares sheet and advert area are
 * refreshed, and the bottom padding is recomputed from the last stored insets. A sheet callback
 * turns the back callback on only while the sheet is expanded, so back collapses the sheet before
 * leaving. That sheet callback is attached when fares are shown and detached when the view is
 * destroyed.
 */
package com.fensanix.features.journeyplanner.ui.fragment

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.features.journeyplanner.api.PlanStep
import com.fensanix.features.journeyplanner.api.asSteps
import com.fensanix.features.journeyplanner.di.journeyPlannerComponent
import com.fensanix.features.journeyplanner.ui.adapter.ViewPlanAdapter
import com.fensanix.features.journeyplanner.ui.view.presenter.ViewPlanStatePresenter
import com.fensanix.features.journeyplanner.ui.view.presenter.ViewPlanUiPresenter
import com.fensanix.features.journeyplanner.ui.viewmodel.JourneyPlannerViewModel
import com.fensanix.framework.di.StateViewModelFactory
import com.fensanix.framework.ui.BaseFragment
import com.fensanix.framework.ui.getBaseActivity
import com.fensanix.framework.util.ViewBindingPropertyDelegate
import com.fensanix.framework.util.dip
import com.fensanix.framework.util.fromHtml
import com.fensanix.moose.databinding.FragmentJourneyPlanListBinding
import com.fensanix.moose.di.mooseComponent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ViewPlanListFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: JourneyPlannerViewModel.Factory

    override val binding: FragmentJourneyPlanListBinding by ViewBindingPropertyDelegate(this, FragmentJourneyPlanListBinding::inflate)

    override val injector: (Context) -> Unit = {
        it.journeyPlannerComponent().inject(this)
    }

    /**
     * Scoped to the activity, so other fragments of the same activity share the plan state; the
     * factory receives this fragment's arguments.
     */
    private val viewModel by activityViewModels<JourneyPlannerViewModel> {
        StateViewModelFactory(viewModelFactory, this, arguments)
    }

    /**
     * Starts disabled so back behaves normally until the fares sheet is expanded.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            BottomSheetBehavior.from(getBaseActivity().bottomSheet).apply {
                if (state == BottomSheetBehavior.STATE_EXPANDED) {
                    state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
    }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Back is only intercepted while the sheet is expanded, the one state the handler acts
            // on; collapsed or hidden, back leaves the screen.
            backPressedCallback.isEnabled = newState == BottomSheetBehavior.STATE_EXPANDED
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Not implemented
        }
    }

    private val adapter = ViewPlanAdapter()
    private val uiPresenter = ViewPlanUiPresenter()
    private val statePresenter = ViewPlanStatePresenter()
    /**
     * Kept so bindVm can reapply the same insets after changing which bottom views are visible.
     */
    private var insets = Rect()

    /**
     * Only one view takes the bottom inset. The advert takes it if it is visible and has a child,
     * otherwise the fares container, otherwise the plan list. All three are reset first so an
     * earlier choice leaves no stale padding. Example: with rect.bottom 48px, no advert and fares
     * shown, the fares bottom padding is 48px plus 18dp, and the other two get 0.
     */
    override fun onInsetSet(rect: Rect) {
        insets = rect

        val showAdvertView = binding.advertPlaceholder.childCount > 0 &&
            binding.advertPlaceholder.isVisible
        val showFaresView = binding.faresContainer.isVisible

        binding.advertPlaceholder.updatePadding(bottom = 0)
        binding.faresContainer.updatePadding(bottom = 18.dip(requireContext()))
        binding.plan.updatePadding(bottom = 0)

        when {
            showAdvertView -> binding.advertPlaceholder.updatePadding(bottom = rect.bottom)
            showFaresView -> binding.faresContainer.updatePadding(bottom = rect.bottom + 18.dip(requireContext()))
            else -> binding.plan.updatePadding(bottom = rect.bottom)
        }
    }

    override fun bindUi() {
        // Passing this as owner ties the callback to the fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this,
        backPressedCallback)

        uiPresenter(binding, adapter)
        adapter.setStepClick { step, i ->
            viewModel.viewStep(step, i)
        }
    }

    override fun onDestroyView() {
        // The sheet belongs to the activity: its callback goes with this view and is added again
        // when a new view shows fares.
        BottomSheetBehavior.from(getBaseActivity().bottomSheet).removeBottomSheetCallback(bottomSheetCallback)
        super.onDestroyView()
    }

    override fun bindVm() {
        // Collects only while the view lifecycle is at least STARTED, and equal consecutive states
        // are skipped.
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .distinctUntilChanged()
            .onEach { state ->
                statePresenter(binding, state, adapter)

                // viewPlan must be set in every emitted state; a null throws here.
                val plan = state.viewPlan!!
                val steps = plan.asSteps()
                if (plan.embeds.fares.isNotEmpty()) setFaresView(plan.price)
                setAdvertView(steps, plan.embeds.fares.isNotEmpty())
                // Reapplied because the fares and advert updates may have changed which view
                // should carry the inset.
                onInsetSet(insets)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setAdvertView(steps: List<PlanStep>, hasFares: Boolean = false) {
        val allowFares = mooseComponent().features()[ConfigFeatureKey.journeyPlannerFares]
        // True only when the fares flag is not true and some step is a board or get-off stop, so
        // the ticket advert never appears while fares are enabled.
        val hasTimedSteps = steps.any {
            when (it) {
                is PlanStep.StopBoard,
                is PlanStep.StopGetOff -> allowFares != true
                else -> false
            }
        }

        // Example: a flag of true with non-empty fares gives the shortcut provider. A flag of true
        // with no fares hides the placeholder. A null flag with a StopBoard step gives the ticket
        // advert.
        val showFaresAdvert = hasFares && allowFares == true
        // Cleared on every state so repeated emissions do not stack adverts.
        binding.advertPlaceholder.removeAllViews()
        binding.advertPlaceholder.visibility = when {
            hasTimedSteps || showFaresAdvert -> View.VISIBLE
            else -> View.GONE
        }

        val viewProvider = when {
            hasTimedSteps -> mooseComponent().ticketAdvertViewProvider()
            showFaresAdvert -> mooseComponent().ticketShortcutViewProvider()
            else -> null
        }

        viewProvider?.let{ provider ->
            val bundle = bundleOf("listId" to "journey_planner_advert")
            // The provider may return null; the placeholder then stays visible but empty, and
            // onInsetSet treats zero children as no advert.
            provider(bundle, binding.advertPlaceholder)?.also { view ->
                binding.advertPlaceholder.addView(view)
            }
        }
    }

    private fun setFaresView(title: String? = null) {
        val allowFares = mooseComponent().features()[ConfigFeatureKey.journeyPlannerFares]
        // The fares sheet is set up only when the feature flag is exactly true.
        if (allowFares != true) return
        getBaseActivity().bottomSheet.apply {
            isVisible = true
            layoutParams = layoutParams.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

        with(getBaseActivity().supportFragmentManager.beginTransaction()) {
            // Each call puts a new FaresDialogFragment into the sheet.
            replace(getBaseActivity().bottomSheet.id, FaresDialogFragment.newInstance())
            commit()
        }

        val bottomSheetBehavior = BottomSheetBehavior.from(getBaseActivity().bottomSheet).apply {
            // Removing first keeps repeated calls from registering the same callback twice.
            removeBottomSheetCallback(bottomSheetCallback)
            addBottomSheetCallback(bottomSheetCallback)
            isDraggable = true
            isHideable = true
            isFitToContents = true
            // Starts collapsed, so the back callback stays off until the user expands the sheet.
            state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // The plan price is shown as HTML; a null price leaves the title text null.
        binding.fareTitle.text = title?.fromHtml()
        binding.faresContainer.run {
            isVisible = true
            setOnClickListener {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
