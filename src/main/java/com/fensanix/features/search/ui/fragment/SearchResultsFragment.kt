/*
 * Shows the search screen's list and turns taps into results. The activity's text field feeds
 * SearchViewModel.search with the last known location, and every new view state, location update
 * or permission answer rebuilds the whole list in show. The view model is scoped to the activity
 * through activityViewModels. Recent queries live in private SharedPreferences as one
 * newline-joined string: remember writes it when a place or line is picked, and show reads it
 * while the query is empty. Picking a place or the header hands a LatLng and a name back to
 * SearchActivity.
 */
package com.fensanix.features.search.ui.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.api.ApiResponse
import com.fensanix.core.data.repository.toAbsHref
import com.fensanix.core.feature.ITimetablesUiModule
import com.fensanix.features.omni_search.ui.adapter.SearchAdapter
import com.fensanix.features.omni_search.ui.adapter.SearchAdapter.Item
import com.fensanix.features.search.ui.activity.SearchActivity
import com.fensanix.features.search.ui.viewmodel.SearchViewModel
import com.fensanix.framework.di.StateViewModelFactory
import com.fensanix.framework.framework
import com.fensanix.framework.ui.BaseFragment
import com.fensanix.framework.ui.getBaseActivity
import com.fensanix.framework.util.feedback.FeedbackUtils
import com.fensanix.framework.util.launch
import com.fensanix.framework.util.showSnackbar
import com.fensanix.locales.str
import com.fensanix.mapping.api.repository.LocationRepository
import com.fensanix.mapping.ui.util.getLatLng
import com.fensanix.moose.R
import com.fensanix.moose.di.mooseComponent
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The search's results, searched as the activity's field changes: the location header, the recent
 * searches while the field is empty, else the places and lines found, and the feedback row.
 */
class SearchResultsFragment : BaseFragment() {

    @Inject lateinit var viewModelFactory: SearchViewModel.Factory
    @Inject lateinit var locationRepository: LocationRepository

    /**
     * The factory is built from the activity and its intent extras, not the fragment's arguments,
     * because the view model belongs to the activity. The lambda runs only on first access, after
     * injection has set viewModelFactory.
     */
    private val viewModel: SearchViewModel by activityViewModels {
        StateViewModelFactory(viewModelFactory, requireActivity(), requireActivity().intent.extras)
    }

    /**
     * The second lambda is the adapter's permission request. It reads locationRepository only when
     * invoked, so creating the adapter at construction does not touch the not-yet-injected field.
     */
    private val adapter = SearchAdapter(::onItemClick) { locationRepository.requestPermission(getBaseActivity()) }

    /**
     * Last known position, null until the repository reports one. It is passed with each search,
     * drives the header's flag and is the result of a Header tap.
     */
    private var location: LatLng? = null
    /**
     * The error last shown as a snackbar, compared by identity in show, so a state re-emitted with
     * the same error object does not show it again.
     */
    private var shownError: ApiResponse.Error? = null

    /**
     * Casting throws ClassCastException if this fragment is hosted by any other activity.
     */
    private val searchActivity: SearchActivity
        get() = requireActivity() as SearchActivity

    // The recent searches, newest first, kept on the device.
    private val recents
        get() = requireContext().getSharedPreferences(RECENTS, Context.MODE_PRIVATE)

    override val injector: (Context) -> Unit = {
        mooseComponent(it).searchComponent().inject(this)
    }

    /**
     * The whole view is one RecyclerView with a vertical LinearLayoutManager. The adapter is a
     * fragment field, so it outlives view recreation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SearchResultsFragment.adapter
        }

    /**
     * The initial search runs with whatever location is known by then, possibly null. Searching
     * the current field text once fills the list before any typing.
     */
    override fun bindUi() {
        locationRepository.getLastLocation { location = it }
        // A grant starts location updates and re-reads the last location. Grant or not, the list
        // is redrawn so the header reflects the new permission state.
        getBaseActivity().setPermissionCallback { granted ->
            if (granted) {
                locationRepository.listen()
                locationRepository.getLastLocation { location = it }
            }
            show(viewModel.state.value)
        }
        // Each edit searches again. The view model cancels the previous search, so fast typing
        // leaves only the latest query's results.
        searchActivity.field.doAfterTextChanged { viewModel.search(it.toString(), location) }
        viewModel.search(searchActivity.field.text.toString(), location)
    }

    override fun bindVm() {
        // flowWithLifecycle stops collecting while the view is below STARTED. Because the source
        // is a StateFlow, the current state is delivered again when collection restarts.
        viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { show(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Only LocationUpdate results change the position. Any other result still redraws the
        // list, so the header can follow a change in permission status.
        locationRepository.locationFlow().onEach { result ->
            (result as? LocationRepository.Result.LocationUpdate)?.let { location = LatLng(it.location.latitude, it.location.longitude) }
            show(viewModel.state.value)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Rebuilds the full list each time: the header first, then either the recents (for an empty
     * query) or the places followed by the lines, and the feedback row last. For example, a query
     * with 2 places and 3 lines gives 1 + 2 + 3 + 1 = 7 items.
     */
    private fun show(state: SearchViewModel.ViewState) {
        val items = mutableListOf<Item>(Item.Header(locationRepository.permissionResult(), location != null,
            locationRepository.status is LocationRepository.Result.DeniedPermission))
        if (state.query.isEmpty()) {
            // The stored string is split on newlines and empty pieces are dropped, so a missing or
            // empty value adds no rows.
            recents.getString(RECENTS, null)?.split("\n")?.filter { it.isNotEmpty() }?.mapTo(items) { Item.Recent(it) }
        } else {
            // A place counts as a favourite when its stop link, made absolute, equals the href of
            // any favourite stop. The == true turns a place without a stop link into false.
            state.places.mapTo(items) { place ->
                Item.Place(place, place.links.stop?.href?.toAbsHref()?.let { abs -> state.favourites.stops.any { it.href == abs } } == true)
            }
            state.lines.mapTo(items) { Item.Line(it, state.favourites.isFavourite(it)) }
        }
        items += Item.Feedback
        adapter.setItems(items)
        state.error?.takeIf { it !== shownError }?.let {
            shownError = it
            it.showSnackbar(snackbar)
        }
    }

    /**
     * A Header tap returns the current location only when one is known; otherwise it does nothing.
     */
    private fun onItemClick(item: Item) {
        val context = requireContext()
        when (item) {
            is Item.Header -> location?.let { searchActivity.returnResult(it, str(R.string.common_my_location)) }
            is Item.Recent -> searchActivity.field.apply {
                setText(item.query)
                setSelection(item.query.length)
            }
            is Item.Place -> (item.place.location ?: item.place.links.stop?.location)?.let {
                remember(viewModel.state.value.query)
                searchActivity.returnResult(it.getLatLng(), item.place.commonName)
            }
            is Item.Line -> item.line.links.timetable?.let { timetable ->
                remember(viewModel.state.value.query)
                // The timetable opens through the first registered ITimetablesUiModule. If none is
                // registered or it returns no intent, nothing opens, but the query has already
                // been remembered.
                framework().uiModules().filterIsInstance<ITimetablesUiModule>().firstOrNull()
                    ?.createTimetableIntent(context, timetable.href, item.line.id)
                    ?.launch(context)
            }
            // The feedback URL goes to whatever app handles ACTION_VIEW; a null URL opens nothing.
            Item.Feedback -> FeedbackUtils.createFeedbackUrl(context, "search")
                ?.let { url -> Intent(Intent.ACTION_VIEW, Uri.parse(url)).launch(context) }
        }
    }

    /**
     * Puts the query first among the recent searches, keeping the latest few.
     */
    private fun remember(query: String) {
        // The query goes first and any earlier copy of it is dropped, so a repeat moves to the top
        // instead of appearing twice. For example, stored b, a, c with query a gives a, b, c.
        val kept = listOf(query) + recents.getString(RECENTS, null)?.split("\n").orEmpty().filter { it.isNotEmpty() && it != query }
        // Only the first MAX_RECENTS are kept: with five stored and a new query, the oldest one
        // falls off.
        recents.edit { putString(RECENTS, kept.take(MAX_RECENTS).joinToString("\n")) }
    }

    private companion object {
        /**
         * Used both as the preferences file name and as the key inside it.
         */
        const val RECENTS = "recent_searches"
        const val MAX_RECENTS = 5
    }
}
