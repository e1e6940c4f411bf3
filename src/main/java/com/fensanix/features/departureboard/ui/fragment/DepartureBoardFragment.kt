/*
 * Shows one stop's departure board and keeps it in step with DepartureViewModel. The injector
 * fills the fields from a departures component. The view model comes from the injected factory and
 * the fragment's arguments. bindUi wires up the list, the favourite button and the travel updates
 * prompt. bindVm collects the view model's state while the view is started and passes each state
 * to the header, loading/error and disruption presenters and to the adapter.
 */
package com.fensanix.features.departureboard.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.api.preference.PromptPreferences
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.core.ui.view.NoticePromptView
import com.fensanix.features.departureboard.ui.adapter.DepartureBoardAdapter
import com.fensanix.features.departureboard.ui.view.presenter.DepartureBoardStatePresenter
import com.fensanix.features.departureboard.ui.view.presenter.DepartureBoardUiPresenter
import com.fensanix.features.departureboard.ui.viewmodel.DepartureViewModel
import com.fensanix.features.disruptions.ui.view.presenter.DisruptionBannerPresenter
import com.fensanix.framework.di.StateViewModelFactory
import com.fensanix.framework.framework
import com.fensanix.framework.ui.BaseFragment
import com.fensanix.framework.util.launch
import com.fensanix.moose.R
import com.fensanix.moose.di.mooseComponent
import com.fensanix.notifications.api.provider.NotificationListPromptProvider
import com.fensanix.notifications.di.NotificationUiModule
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A stop's departure board.
 */
class DepartureBoardFragment : BaseFragment() {

    @Inject lateinit var uiPresenter: DepartureBoardUiPresenter
    @Inject lateinit var statePresenter: DepartureBoardStatePresenter
    @Inject lateinit var disruptionPresenter: DisruptionBannerPresenter
    @Inject lateinit var adapter: DepartureBoardAdapter
    @Inject lateinit var promptsPreferences: PromptPreferences
    @Inject lateinit var notificationListPromptProvider: NotificationListPromptProvider
    @Inject lateinit var viewModelFactory: DepartureViewModel.Factory

    /**
     * The fragment's arguments are the activity's extras. They go to StateViewModelFactory
     * together with the injected factory, which reads the stop href under EXTRA_STOP_HREF.
     */
    private val viewModel: DepartureViewModel by viewModels {
        StateViewModelFactory(viewModelFactory, this, arguments)
    }

    /**
     * Each call builds a new departures component. As a result, the fragment's scoped adapter
     * comes from its own component and is not shared with the activity's.
     */
    override val injector: (Context) -> Unit = {
        mooseComponent(it).getDeparturesComponentBuilder().build().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The null check below counts only the first creation, so a rotation or a restore does not
        // record a second tap.
        super.onCreate(savedInstanceState)
        // Opening a stop's board counts as tapping the stop, for the prompts that wait on it.
        if (savedInstanceState == null) promptsPreferences.stopTapped()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_departure_board, container, false)

    override fun bindUi() {
        val view = requireView()
        // This value is copied once, before the first setVisits, so rows use the config value from
        // the start. It is not updated afterwards.
        adapter.showOperatorNames = viewModel.showOperatorNames
        view.findViewById<RecyclerView>(R.id.departures_list).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        // The view model changes the favourite through the repository. The star's icon changes
        // only when the state flow emits the new favourite flag.
        view.findViewById<View>(R.id.departure_favourite).setOnClickListener { viewModel.toggleFavourite() }
        // Travel updates are offered while the user would not hear of these lines' disruptions.
        view.findViewById<NoticePromptView>(R.id.travel_updates_prompt).apply {
            // Visible only when the personalisedTravelAlerts key is true and the notification
            // preference is off. A missing key counts as off.
            isVisible = mooseComponent().features()[ConfigFeatureKey.personalisedTravelAlerts] == true &&
                !notificationListPromptProvider.isPreferenceEnabled()
            setActionClick {
                // Looks for the notifications module among the registered UI modules. If none is
                // registered, the tap does nothing.
                framework().uiModules().filterIsInstance<NotificationUiModule>().firstOrNull()
                    ?.createRootIntent(it.context, "travel_updates")?.launch(it.context)
            }
        }
    }

    override fun bindVm() {
        val view = requireView()
        // flowWithLifecycle stops collecting when the view drops below STARTED and starts again
        // when it returns. The StateFlow then delivers its latest state, so no update is missed.
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                uiPresenter(view, state.stop, state.favourite)
                // The retry action reloads the stop through the view model.
                statePresenter(view, state) { viewModel.load() }
                disruptionPresenter(view.findViewById(R.id.disruption_banner), state.disruptions)
                // A null visits list means no load has finished yet, so the adapter keeps its
                // current rows instead of showing the empty row.
                state.visits?.let { adapter.setVisits(it) }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
