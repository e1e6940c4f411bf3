/*
 * Holds the journey planner screen's search state and turns user edits, saved-state arguments and
 * repository replies into that state. All screen data lives in one ViewState inside a
 * MutableStateFlow, replaced by copies through update or compareAndSet, so each change swaps in a
 * whole new value. One-off events such as Searching, ViewStep and ApiError go out on the action
 * flow, and screen moves go through the intent channel. The Factory builds the view model and at
 * once runs initialise, which may start searchJourneys; that search and paginate fill in the
 * results and paging links.
 */
package com.fensanix.features.journeyplanner.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensanix.api.ApiResponse
import com.fensanix.api.features.network.journeyplanner.Plan
import com.fensanix.api.features.network.journeyplanner.asSavedJourney
import com.fensanix.features.journeyplanner.api.PlanStep
import com.fensanix.features.journeyplanner.api.repository.JourneyRepository
import com.fensanix.features.journeyplanner.ui.fragment.WalkingOptionsDialogFragment
import com.fensanix.framework.di.FeatureScope
import com.fensanix.framework.di.ViewModelAssistedFactory
import com.fensanix.locales.str
import com.fensanix.mapping.ui.util.clamp
import com.fensanix.moose.R
import com.fensanix.moose.ui.dialog.DateTimeDirectionSelectDialog
import com.fensanix.moose.ui.dialog.DateTimeDirectionSelectDialog.DirectionChoice
import com.fensanix.moose.util.toAbs
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class JourneyPlannerViewModel(
    private val repository: JourneyRepository,
    private val savedState: SavedStateHandle
): ViewModel() {
    /** The mutable state */
    private val _state = MutableStateFlow(ViewState(searchCriteria = SearchCriteria(settings = repository.defaultSearchSettings())))

    /** The publicly visible state */
    val state: Flow<ViewState> = _state

    /** The current state */
    val viewState: ViewState get() = _state.value

    /** The internal action flow */
    private val _action = MutableSharedFlow<ViewAction>()

    /** The publicly visible action flow */
    val action: Flow<ViewAction> = _action.shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    /** Initialises the search state from the saved state arguments */
    fun initialise() {
        // Missing titles fall back to a localized placeholder, so a point passed without a name
        // still gets a label.
        val originPoint = savedState.get<LatLng>("extra.origin")
        val destinationPoint = savedState.get<LatLng>("extra.dest")
        val originTitle = savedState.get<String>("extra.origin_name") ?: str(R.string.modal_middle_of_nowhere)
        val destinationTitle = savedState.get<String>("extra.dest_name") ?: str(R.string.modal_middle_of_nowhere)

        // Points titled as the user's own location are left unset
        val origin = originPoint?.let { loc ->
            JourneyPoint(loc, originTitle.takeIf { it != str(R.string.common_my_location) }?.takeIf { it.isNotBlank() }?: return@let null)
        }
        // A point is dropped, coordinates included, when its coordinates are absent or its title
        // is rejected.
        val destination = destinationPoint?.let { loc ->
            JourneyPoint(loc, destinationTitle.takeIf { it != str(R.string.common_my_location) } ?: return@let null)
        }

        // setSearch replaces the whole criteria, so it runs only when a point survived; otherwise
        // the default criteria stay as they are.
        if (origin != null || destination != null) {
            setSearch(origin, destination)
        }

        // The flag is removed before searching, so a view model rebuilt from the same saved state,
        // which runs initialise again, does not repeat the search.
        if ("extra.perform_search" in savedState.keys()) {
            savedState.remove<Any>("extra.perform_search")
            searchJourneys()
        } else {
            // When a search starts, the Results intent comes from a successful reply instead.
            moveTo(ViewIntent.Search)
        }
    }

    /** The internal actions that can be sent to the vm for state moves */
    private val _intent = Channel<ViewIntent>()

    /** The publicly visible intent flow */
    val intent: Flow<ViewIntent> = _intent.receiveAsFlow()

    /**
     * Send suspends until a collector of intent receives the value, so it is launched in
     * viewModelScope to keep callers from blocking; each intent reaches only one collector.
     */
    fun moveTo(intent: ViewIntent) {
        viewModelScope.launch {
            _intent.send(intent)
        }
    }

    /**
     * Results, paging links and any viewed plan are dropped too; settings are read again from the
     * repository, so persisted walking options survive.
     */
    fun reset() = _state.update {
        ViewState(searchCriteria = SearchCriteria(settings = repository.defaultSearchSettings()))
    }

    /**
     * Resolves a name for the point and stores it as the pending result, which setResultPart later
     * copies into origin or destination.
     */
    fun lookupPoint(latLng: LatLng) {
        viewModelScope.launch {
            _action.emit(ViewAction.Searching)

            var state = _state.value
            var currentSearch = state.searchCriteria
            var locationName = repository.lookupLocation(latLng)

            // compareAndSet only writes if the state is unchanged since it was read; if, for
            // example, the user swaps locations during the lookup, the write fails, the fresh
            // state is read, the name is looked up again and the result is set on the swapped
            // criteria.
            while (!_state.compareAndSet(
                    state,
                    state.copy(searchCriteria = currentSearch.copy(result = JourneyPoint(latLng, locationName)))
                ))
            {
                state = _state.value
                currentSearch = state.searchCriteria
                locationName = repository.lookupLocation(latLng)
            }
        }
    }

    /**
     * The result is copied, not cleared, and nothing happens when no result is pending.
     */
    fun setResultPart(part: JourneyPart) {
        _state.update {
            val result = it.searchCriteria.result ?: return@update it
            it.copy(
                searchCriteria = when (part) {
                    JourneyPart.Origin -> it.searchCriteria.copy(origin = result)
                    JourneyPart.Destination -> it.searchCriteria.copy(destination = result)
                }
            )
        }
    }

    /**
     * With both defaults, calling setSearch() clears both points and the pending result while
     * keeping settings.
     */
    fun setSearch(origin: JourneyPoint? = null, dest: JourneyPoint? = null) = _state.update {
        it.copy(searchCriteria = SearchCriteria(
            origin = origin,
            destination = dest,
            result = null,
            settings = it.searchCriteria.settings
        ))
    }

    fun setWalkingOptions(minimise: Boolean, option: WalkingOptionsDialogFragment.WalkingSpeedOption) =
        _state.update {
            val settings = it.searchCriteria.settings.copy(
                minimiseWalking = minimise,
                walkingSpeedOption = option
            )
            // Settings are stored as defaults so later resets and new view models start from them;
            // update may rerun its lambda under contention, so this call can repeat with the same
            // settings.
            repository.setDefaultSearchSettings(settings)
            it.copy(searchCriteria = it.searchCriteria.copy(settings = settings))
        }

    fun setOrigin(latLng: LatLng, title: String) = _state.update {
        it.copy(searchCriteria = it.searchCriteria.copy(
            origin = JourneyPoint(latLng, title)
        ))
    }

    fun setDestination(latLng: LatLng, title: String) = _state.update {
        it.copy(searchCriteria = it.searchCriteria.copy(
            destination = JourneyPoint(latLng, title)
        ))
    }

    /**
     * A past time becomes now, while null or future times are kept; for example at 10:00, 09:00 is
     * stored as 10:00 and 11:00 stays 11:00.
     */
    fun setPlanConfig(choice: DateTimeDirectionSelectDialog.DirectionChoice, dateTime: DateTime? = null) = _state.update {
        it.copy(
            searchCriteria = it.searchCriteria.copy(
                settings = it.searchCriteria.settings.copy(
                    direction = choice,
                    dateTime = dateTime?.takeIf { time -> time.isBeforeNow }?.let { DateTime.now() } ?: dateTime
                )
            )
        )
    }

    fun swapLocations() = _state.update {
        val origin = it.searchCriteria.origin
        val dest = it.searchCriteria.destination

        // With only one point set, the swap still runs and leaves the other end empty.
        if (origin == null && dest == null) {
            return@update it
        }

        it.copy(
            searchCriteria = it.searchCriteria.copy(
                origin = dest,
                destination = origin,
            )
        )
    }

    /**
     * The plan is kept in state for the detail screen, which the ViewPlan intent opens.
     */
    fun viewPlan(plan: Plan) {
        moveTo(ViewIntent.ViewPlan)
        _state.update {
            it.copy(
                viewPlan = plan,
            )
        }
    }

    fun viewStep(planStep: PlanStep, index: Int) {
        viewModelScope.launch {
            // Actions emitted while nothing collects action are lost, since _action has no replay
            // and shareIn only collects it while subscribed.
            _action.emit(ViewAction.ViewStep(planStep, index))
        }
    }

    fun searchJourneys() {
        // A snapshot is taken so later edits do not change this request; without both points
        // nothing is emitted or sent.
        val currentSearch = viewState.searchCriteria

        if (currentSearch.destination == null || currentSearch.origin == null) {
            return
        }

        viewModelScope.launch {
            _action.emit(ViewAction.Searching)

            // A missing or past time becomes null, otherwise seconds are zeroed, e.g. 14:37:45
            // becomes 14:37:00.
            val dateTime = if (currentSearch.settings.dateTime?.isBeforeNow == true || currentSearch.settings.dateTime == null) {
                null
            } else {
                currentSearch.settings.dateTime!!.withSecondOfMinute(0)
            }

            // Exactly one of depart and arrive carries the time, chosen by direction; both are
            // null when the time is null.
            val depart = when(currentSearch.settings.direction) {
                DirectionChoice.DepartAt -> dateTime
                DirectionChoice.ArriveBy -> null
            }
            val arrive = when(currentSearch.settings.direction) {
                DirectionChoice.DepartAt -> null
                DirectionChoice.ArriveBy -> dateTime
            }

            // The non-null checks rest on the snapshot tested above, not on the current state.
            when(val resp = repository.searchJourneys(
                currentSearch.origin!!.location.clamp(),
                currentSearch.destination!!.location.clamp(),
                depart,
                arrive,
                currentSearch.settings.minimiseWalking,
                currentSearch.settings.walkingSpeedOption
            )) {
                is ApiResponse.Success -> {
                    // A reply without embedded plans gives an empty list.
                    val results = resp.data.embeds?.plans ?: arrayListOf()
                    val journeyLink = resp.data.links!!.self.toAbs().asSavedJourney().apply {
                        fromName = currentSearch.origin.label
                        toName = currentSearch.destination.label
                        origin = currentSearch.origin.location
                        destination = currentSearch.destination.location
                        // Ends labelled as the user's own location keep their name but lose their
                        // coordinates in the saved journey.
                        if (fromName == str(R.string.common_my_location)) origin = null
                        if (toName == str(R.string.common_my_location)) destination = null
                    }
                    // The Results intent is launched before state is updated, carrying the same
                    // list that is stored.
                    moveTo(ViewIntent.Results(results))

                    // Paging links are stored so paginate can load earlier or later pages;
                    // viewPlan is left as it was.
                    _state.update {
                        it.copy(
                            allResults = results,
                            originalPath = resp.data.links!!.self,
                            laterPath = resp.data.links?.later,
                            earlierPath = resp.data.links?.earlier,
                            journeyLink = journeyLink
                        )
                    }
                }
                is ApiResponse.Error -> {
                    // On error the state is left unchanged and only the ApiError action reports
                    // it.
                    _action.emit(ViewAction.ApiError(resp))
                }
            }
        }


    }

    /**
     * The loaded page replaces allResults and the paging links rather than appending; journeyLink
     * is kept and no Results intent is sent.
     */
    fun paginate(href: String) {
        viewModelScope.launch {
            _action.emit(ViewAction.Searching)
            when(val resp = repository.loadResults(href)) {
                is ApiResponse.Success -> {
                    _state.update {
                        val results = resp.data.embeds?.plans ?: arrayListOf()
                        it.copy(
                            allResults = results,
                            originalPath = resp.data.links!!.self,
                            laterPath = resp.data.links?.later,
                            earlierPath = resp.data.links?.earlier
                        )
                    }
                }
                is ApiResponse.Error -> {
                    _action.emit(ViewAction.ApiError(resp))
                }
            }
        }
    }

    /**
     * Each view model built here runs initialise at once, so saved-state arguments are read before
     * the first caller sees it.
     */
    @FeatureScope
    class Factory @Inject constructor(
        val repository: JourneyRepository,
    ) : ViewModelAssistedFactory<JourneyPlannerViewModel> {
        override fun create(handle: SavedStateHandle): JourneyPlannerViewModel {
            return JourneyPlannerViewModel(repository, handle).apply {
                initialise()
            }
        }
    }
}
