/*
 * Shows events and attractions in one list. load fetches both at once from the what's-on API,
 * fills the injected adapter and switches between the list, an empty message and an error view
 * with a retry. bindVm passes location updates to the adapter while the screen is resumed. Pull to
 * refresh and the error's retry both call load again.
 */
package com.fensanix.features.attractions.ui.activity

import android.content.Context
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensanix.api.ApiResponse
import com.fensanix.api.HalApi
import com.fensanix.api.features.content.WhatsOnApiService
import com.fensanix.events.R
import com.fensanix.events.databinding.ActivityWhatsOnRewardsBinding
import com.fensanix.events.di.eventsComponent
import com.fensanix.features.common.adapter.WhatsOnAdapter
import com.fensanix.framework.ui.navigationdrawer.activity.NavigationDrawerBaseActivity
import com.fensanix.framework.util.ActivityViewBindingPropertyDelegate
import com.fensanix.mapping.api.repository.LocationRepository
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * What's on (AttractionsUiModule's entry): the events, then the attractions, with distances once
 * the user's location is known. Pull to refresh loads them again.
 */
class WhatsOnActivity : NavigationDrawerBaseActivity() {

    override val binding by ActivityViewBindingPropertyDelegate(ActivityWhatsOnRewardsBinding::inflate)

    @Inject @HalApi
    lateinit var api: WhatsOnApiService
    @Inject
    lateinit var adapter: WhatsOnAdapter
    @Inject
    lateinit var locationRepository: LocationRepository

    /**
     * Builds the events component from the given context and injects api, adapter and
     * locationRepository into this activity.
     */
    override val injector: (Context) -> Unit = { eventsComponent(it).inject(this) }

    override fun bindUi() {
        setTitle(R.string.whats_on_title)
        binding.emptyView.setText(R.string.whats_on_empty)
        binding.rewards.layoutManager = LinearLayoutManager(this)
        binding.rewards.adapter = adapter
        // A pull reloads both lists; load sets isRefreshing back to false once both requests end.
        binding.refreshContainer.setOnRefreshListener { load() }
        load()
    }

    override fun bindVm() {
        // Collected only while the activity is resumed. Results other than LocationUpdate are
        // ignored.
        locationRepository.locationFlow()
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach { if (it is LocationRepository.Result.LocationUpdate) adapter.setUserLocation(it.location) }
            .launchIn(lifecycleScope)
    }

    private fun load() {
        // The centre progress bar shows only on the first load or a retry. During pull to refresh
        // the container's own spinner is already showing.
        binding.progressBar.isVisible = !binding.refreshContainer.isRefreshing
        binding.errorView.clearError()
        lifecycleScope.launch {
            // Both requests run concurrently. Awaiting them in this order keeps events ahead of
            // attractions in the list.
            val events = async { api.getEvents() }
            val attractions = async { api.getAttractions() }
            val loaded = listOf(events.await(), attractions.await())
            binding.refreshContainer.isRefreshing = false
            binding.progressBar.isVisible = false
            // Any error takes precedence over a partial success. The first error, with events
            // checked before attractions, hides the list and the empty view, and its retry runs
            // load again.
            val error = loaded.filterIsInstance<ApiResponse.Error>().firstOrNull()
            if (error != null) {
                binding.rewards.isVisible = false
                binding.emptyView.isVisible = false
                binding.errorView.setError(error) { load() }
            } else {
                // Each response's list is joined in order. For example, 2 events and 3 attractions
                // give 5 items, with the events first.
                adapter.setItems(loaded.flatMap { (it as ApiResponse.Success<List<Any>>).data })
                binding.rewards.isVisible = adapter.itemCount > 0
                binding.emptyView.isVisible = adapter.itemCount == 0
            }
        }
    }
}
