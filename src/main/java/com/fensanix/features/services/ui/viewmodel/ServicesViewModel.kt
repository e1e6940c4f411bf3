/*
 * Drives a services screen: it loads one category by href, with root "/" as the default, and at
 * root also builds favourite-line items from favourites, network changes and disruptions. Every
 * update goes through setViewState, which stores the value in currentViewState and sends it into a
 * buffered channel; state exposes that channel as a StateFlow that starts in a loading state. Each
 * new state is a copy of viewState, so the category, favourites, refresh, network-change and
 * filter paths all change one shared object. Factory builds the model and at once loads the
 * category saved under HREF.
 */
package com.fensanix.features.services.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fensanix.api.ApiResponse
import com.fensanix.api.features.network.disruptions.DisruptionAlert
import com.fensanix.api.features.network.lines.JNetworkChange
import com.fensanix.api.features.network.lines.Line
import com.fensanix.core.data.repository.DisruptionsRepository
import com.fensanix.core.data.repository.FavouritesRepository
import com.fensanix.core.data.repository.toAbs
import com.fensanix.core.data.util.sorted
import com.fensanix.features.lines.api.repository.LinesRepository
import com.fensanix.features.services.api.repository.ServicesRepository
import com.fensanix.features.services.ui.viewmodel.mapper.LineToServiceItemMapper
import com.fensanix.features.services.ui.viewmodel.mapper.ServicesViewStateMapper
import com.fensanix.framework.di.ViewModelAssistedFactory
import com.fensanix.moose.util.toAbsHref
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ServicesViewModel(
    private val servicesRepository: ServicesRepository,
    private val linesRepository: LinesRepository,
    private val favouritesRepository: FavouritesRepository,
    private val disruptionsRepository: DisruptionsRepository,
    private val viewStateMapper: ServicesViewStateMapper,
    private val favouriteLineMapper: LineToServiceItemMapper,
    private val savedState: SavedStateHandle,
) : ViewModel() {

    /**
     * Buffered, so sends from setViewState queue up instead of waiting for a reader; receiveAsFlow
     * hands each value to a single collector, and stateIn with Eagerly collects from construction,
     * keeping the newest value.
     */
    private val _state = Channel<ServicesViewState>(Channel.BUFFERED)
    val state: Flow<ServicesViewState> = _state.receiveAsFlow().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = ServicesViewState(isLoading = true),
    )
    // is this in anyway risky to access unsafely??
    private var currentViewState = ServicesViewState(isLoading = true)
    /**
     * Collector of the current category's flow; loadCategory cancels it and replaces it on each
     * call.
     */
    private var categoryJob: Job? = null

    // separate lifecycle from main state
    val networkDisruptionsFlow: SharedFlow<List<DisruptionAlert>> = disruptionsRepository
        .getNetworkDisruptionFlow()
        .mapLatest { (it as? DisruptionsRepository.Result.Success)?.disruptions ?: emptyList() }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 1)

    /**
     * The latest state sent, including one still waiting in the channel buffer, so a copy made
     * here keeps every earlier update.
     */
    val viewState: ServicesViewState get() = currentViewState

    /**
     * Read from saved state so a recreated model keeps the last category; null means none has been
     * stored yet.
     */
    private var _loadId: String? = savedState.get<String>(HREF)

    /**
     * Reads fall back to root "/"; writes go to both the field and the SavedStateHandle so the two
     * never differ.
     */
    private var loadId: String
        get() = _loadId ?: "/"
        set(href) {
            _loadId = href
            savedState[HREF] = href
        }

    /**
     * currentViewState is set before the send is launched, so a viewState read right after this
     * call sees the new value even before the channel delivers it.
     */
    private fun setViewState(value: ServicesViewState) {
        currentViewState = value
        viewModelScope.launch {
            _state.send(value)
        }
    }

    /**
     * A null href means root; only at root are the favourites loaded as well.
     */
    fun loadCategory(href: String? = null) {
        loadId = href ?: "/"
        if (loadId == "/") {
            loadFavourites()
        }
        // Only the category last asked for goes on updating the state.
        categoryJob?.cancel()
        // launchIn(this) makes the collection a child of categoryJob, so cancelling the job stops
        // the flow; each result is mapped against the latest viewState rather than a fresh state.
        categoryJob = viewModelScope.launch {
            servicesRepository.categoriesFlow(loadId)
                .onEach { result -> setViewState(viewStateMapper(viewState, result)) }
                .launchIn(this)
        }
    }

	/**
	 * isLoading is true only when there is nothing to show or the last attempt failed: with a root
	 * count of 0 it is true, while with 5 items and no error it is false and only isRefreshing is
	 * set. Disruptions are reloaded before the services for the current loadId, and neither call's
	 * return value is read here.
	 */
	fun refresh() {
        viewModelScope.launch {
            setViewState(
                viewState.copy(
                    isLoading = (viewState.services?.root?.count ?: 0) == 0 || (viewState.error != null),
                    isRefreshing = true,
                    error = null,
                ),
            )
            disruptionsRepository.reload(true)
            servicesRepository.refresh(loadId)
        }
    }

    fun viewNetworkChange(changeHref: String) {
        viewModelScope.launch {
            setViewState(viewState.copy(isLoading = true))
            // Looks first in the first emission of networkChangesFlow for a change whose self link
            // uri equals changeHref; if that emission is missing, is not NetworkChanges, or holds
            // no match, the result is null and the change is fetched instead.
            when (val change = (linesRepository.networkChangesFlow().firstOrNull() as? LinesRepository.Result.NetworkChanges)?.changes?.firstOrNull() { it.links?.self()?.uri() == changeHref }) {
                // A successful fetch shows the change; an error clears singleChange and stores the
                // error, and both cases end loading and refreshing.
                null -> when (val result = linesRepository.getNetworkChange(changeHref)) {
                    is ApiResponse.Success -> {
                        setViewState(viewState.copy(singleChange = ViewSingleChange(result.data), isLoading = false, isRefreshing = false, error = null))
                    }
                    is ApiResponse.Error -> {
                        setViewState(viewState.copy(singleChange = null, isLoading = false, isRefreshing = false, error = ServicesViewError(result)))
                    }
                }
                else -> setViewState(viewState.copy(singleChange = ViewSingleChange(change), isLoading = false, isRefreshing = false, error = null))
            }
        }
    }

    fun filterItems(filter: String) {
        viewModelScope.launch {
            // An empty filter is stored as null; if services is null it stays null, so the filter
            // is then dropped.
            setViewState(viewState.copy(services = viewState.services?.copy(filter = filter.takeIf { it.isNotEmpty() }), isLoading = false, isRefreshing = false, error = null))
        }
    }

    private fun loadFavourites() {
        // Local holder for one combined emission.
        data class CombineFlow(
            val lines: List<Line> = listOf(),
            val changes: Map<Line, List<JNetworkChange>> = mapOf(),
            val disruptions: List<DisruptionAlert> = listOf(),
            val favourites: FavouritesRepository.Favourites = FavouritesRepository.Favourites(),
        )

        viewModelScope.launch {
            val flow = favouritesRepository.favouritesFlow()

            /**
             * combine reruns this block whenever any of the three flows emits, once each has
             * emitted. Every run fetches all favourite lines by absolute href, drops failed
             * responses and sorts the rest.
             */
            combine(
                disruptionsRepository.disruptionsFlow.flatMapLatest { flowOf((it as? DisruptionsRepository.Result.Success)?.disruptions ?: emptyList()) },
                flow,
                linesRepository.networkChangesFlow()
                    .flatMapLatest<_, List<JNetworkChange>> { flowOf((it as? LinesRepository.Result.NetworkChanges)?.changes ?: emptyList()) },
            ) { disruptions, favourites, changes ->
                val result = linesRepository.getMultipleLines(
                    *favourites.lines.map { it.toAbs().href }.toTypedArray()
                )
                    .filterIsInstance<ApiResponse.Success<Line>>()
                    .map { it.data }
                    .sorted()

                // Each line maps to the changes that list a line with the same id, and lines with
                // no changes are dropped: lines A and B with changes c1 and c2 on A give {A: [c1,
                // c2]}. The onEach below then keeps only lines whose absolute href matches a
                // favourite's absolute href before mapping them into items.
                CombineFlow(
                    lines = result,
                    changes = result.associateWith { line -> changes.filter { change -> change.line.any { it.id == line.id } } }.filter { it.value.isNotEmpty() },
                    disruptions = disruptions,
                    favourites = favourites,
                )
            }
                .onEach { combined ->
                    setViewState(viewState.copy(
                        items = favouriteLineMapper(combined.lines.filter { line -> combined.favourites.lines.any { it.href.toAbsHref() == line.href.toAbsHref() } }, combined.changes, combined.disruptions)
                    ))
                }
                .launchIn(this)
        }
    }

    /**
     * Builds both mappers fresh for each model; the handle supplies the saved category href.
     */
    class Factory @Inject constructor(
        private val servicesRepository: ServicesRepository,
        private val linesRepository: LinesRepository,
        private val favouritesRepository: FavouritesRepository,
        private val disruptionsRepository: DisruptionsRepository,
    ) : ViewModelAssistedFactory<ServicesViewModel> {
        override fun create(handle: SavedStateHandle): ServicesViewModel =
            ServicesViewModel(
                servicesRepository = servicesRepository,
                linesRepository = linesRepository,
                favouritesRepository = favouritesRepository,
                disruptionsRepository = disruptionsRepository,
                viewStateMapper = ServicesViewStateMapper(),
                favouriteLineMapper = LineToServiceItemMapper(),
                savedState = handle,
            ).apply {
                // A stored href of null loads root.
                loadCategory(handle.get<String>(HREF))
            }
    }

    companion object {
        /**
         * Key under which the current category href is kept in the SavedStateHandle.
         */
        private const val HREF = "category_href"
    }
}
