/*
 * Hosts the journey planner screens in one container and navigates according to the view model's
 * intent flow. SearchFragment becomes the root on a first start. Results and ViewPlan each replace
 * the container and push a back-stack entry, while Search pops the whole stack. A back-stack
 * listener hides the bottom sheet whenever the container is not showing the plan screen.
 */
package com.fensanix.features.journeyplanner.ui.activity

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.features.journeyplanner.di.journeyPlannerComponent
import com.fensanix.features.journeyplanner.ui.fragment.SearchFragment
import com.fensanix.features.journeyplanner.ui.fragment.SearchResultsFragment
import com.fensanix.features.journeyplanner.ui.fragment.ViewPlanFragment
import com.fensanix.features.journeyplanner.ui.viewmodel.JourneyPlannerViewModel
import com.fensanix.features.journeyplanner.ui.viewmodel.ViewIntent
import com.fensanix.framework.di.StateViewModelFactory
import com.fensanix.framework.ui.BaseActivity
import com.fensanix.moose.R
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The journey planner (JourneyPlannerUiModule's entry). Its view model, shared by the screens, starts
 * from the intent's extras; the search screen is the root, and the results and a plan open over it
 * as the view model moves on.
 */
class JourneyPlannerActivity : BaseActivity() {

    @Inject
    internal lateinit var viewModelFactory: JourneyPlannerViewModel.Factory

    /**
     * Built lazily on first access, so viewModelFactory must already be injected when onCreate
     * first reads viewModel.
     */
    private val viewModel: JourneyPlannerViewModel by viewModels {
        StateViewModelFactory(viewModelFactory, this, intent.extras)
    }

    override val injector: (Context) -> Unit = {
        it.journeyPlannerComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_journey_planner)
        setSupportActionBar(toolbar)
        setTitle(R.string.journey_planner_title)

        supportFragmentManager.addOnBackStackChangedListener {
            // The fares sheet belongs to the plan screen.
            if (supportFragmentManager.findFragmentById(R.id.container) !is ViewPlanFragment) bottomSheet.isVisible = false
        }
        // Only on a fresh start. After recreation the fragment manager restores the container and
        // its back stack, and replacing it again would discard the restored screen.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, SearchFragment()).commit()
        }
        // flowWithLifecycle collects only while the activity is at least STARTED, so no
        // transaction is committed after the state has been saved.
        viewModel.intent.flowWithLifecycle(lifecycle).onEach { moveTo(it) }.launchIn(lifecycleScope)
    }

    private fun moveTo(intent: ViewIntent) {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, which leaves the root
        // SearchFragment.
        when (intent) {
            is ViewIntent.Search -> supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            is ViewIntent.Results -> open(SearchResultsFragment())
            is ViewIntent.ViewPlan -> open(ViewPlanFragment())
        }
    }

    private fun open(screen: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, screen)
            .addToBackStack(null)
            .commit()
    }
}
