/*
 * Shows the rewards list with pull-to-refresh, an empty state, a retryable error view and a search
 * filter. Loading goes through RewardsHelper on lifecycleScope. The offersRetrieved flag turns
 * repeat loads into no-ops until a refresh or an error retry clears it. Location updates are
 * collected only while the activity is resumed and are handed to the adapter, and search text
 * filters the adapter directly.
 */
package com.fensanix.features.rewards.ui.activity

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.fensanix.events.R
import com.fensanix.events.databinding.ActivityWhatsOnRewardsBinding
import com.fensanix.events.di.eventsComponent
import com.fensanix.features.common.adapter.WhatsOnAdapter
import com.fensanix.features.rewards.api.helper.RewardsHelper
import com.fensanix.features.rewards.ui.view.presenter.RewardsUiPresenter
import com.fensanix.framework.ui.navigationdrawer.activity.NavigationDrawerBaseActivity
import com.fensanix.framework.util.ActivityViewBindingPropertyDelegate
import com.fensanix.framework.util.findChildrenByClass
import com.fensanix.framework.util.getDrawable
import com.fensanix.framework.util.resolveColor
import com.fensanix.framework.util.resolveInt
import com.fensanix.framework.util.setupToolbar
import com.fensanix.framework.util.updateMargin
import com.fensanix.locales.str
import com.fensanix.mapping.api.repository.LocationRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RewardsActivity : NavigationDrawerBaseActivity() {

    override val binding: ActivityWhatsOnRewardsBinding by ActivityViewBindingPropertyDelegate(ActivityWhatsOnRewardsBinding::inflate)

    @Inject
    lateinit var offersHelper: RewardsHelper
    @Inject
    internal lateinit var adapter: WhatsOnAdapter
    @Inject
    internal lateinit var locationRepository: LocationRepository

    /**
     * This flag is set only by a successful load. While it is true, loadFromApi does nothing, so
     * refresh and retry must clear it first.
     */
    private var offersRetrieved = false
    private var searchTerm: String? = null

    private val uiPresenter = RewardsUiPresenter()

    override val injector: (context: Context) -> Unit = { eventsComponent(it).rewardsComponent().inject(this) }

    init {
        setTrackPage(true)
    }

    override fun bindUi() {
        uiPresenter.invoke(binding, adapter)
        binding.refreshContainer.setOnRefreshListener {
            // The flag is reset here so the loadFromApi call below is not skipped. The list stays
            // hidden behind the progress bar until a result arrives.
            offersRetrieved = false
            binding.progressBar.isVisible = true
            binding.rewards.isVisible = false
            loadFromApi()
        }
        loadFromApi()
    }

    override fun bindVm() {
        // flowWithLifecycle starts collecting on each resume and cancels when the activity drops
        // below RESUMED, so locations are taken only while it is in front. Other Result types fall
        // through the when and are ignored.
        locationRepository.locationFlow()
            .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
            .onEach {
                when(it) {
                    is LocationRepository.Result.LocationUpdate -> {
                        adapter.setUserLocation(it.location)
                    }
                }
            }.launchIn(lifecycleScope)

    }

    override fun onResume() {
        super.onResume()
        setupToolbar(null)
    }

    private fun loadFromApi() {
        // Once a load has succeeded, calls return here without making a request until the flag is
        // cleared.
        if (!offersRetrieved) {
            binding.progressBar.isVisible = true
            binding.rewards.isVisible = false
            binding.errorView.clearError()

            // The first lambda handles success and the second handles errors. Both stop the
            // pull-to-refresh spinner and hide the progress bar.
            offersHelper.getRewards(lifecycleScope, {
                offersRetrieved = true
                adapter.setItems(it)
                binding.refreshContainer.isRefreshing = false
                binding.progressBar.isVisible = false
                binding.errorView.clearError()
                // Exactly one of the list and the empty view is shown, chosen by itemCount after
                // setItems. For example, zero rewards gives list hidden and empty view shown.
                binding.rewards.isVisible = (adapter.itemCount > 0)
                binding.emptyView.isVisible = (adapter.itemCount == 0)
            }, {
                binding.refreshContainer.isRefreshing = false
                binding.progressBar.isVisible = false
                binding.rewards.isVisible = false
                binding.emptyView.isVisible = false
                // The retry action clears the flag before calling loadFromApi, which shows the
                // progress bar again and clears this error.
                binding.errorView.setError(it) {
                    offersRetrieved = false
                    loadFromApi()
                }
            })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search, menu)
        val searchItem = menu.findItem(R.id.action_search)
        searchItem.icon = getDrawable(R.drawable.ic_search, R.attr.text_brand_primary.resolveColor(this))
        val searchView = searchItem.actionView as SearchView

        (searchView.findViewById(androidx.appcompat.R.id.search_edit_frame) as View?)?.updateMargin(left = 0, right = 0)
        (searchView.findViewById(androidx.appcompat.R.id.search_src_text) as View?)?.apply { setPadding(0, paddingTop, paddingRight, paddingBottom) }

        // This lifts the default maximum width so the expanded search view can span the whole
        // toolbar.
        searchView.maxWidth = Int.MAX_VALUE

        searchView.queryHint = str(R.string.rewards_search_placeholder)

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                searchTerm = query
                adapter.setFilter(query)
                // Returning false leaves SearchView's default handling in place. The filter is
                // applied both on submit and on every keystroke, so the list narrows as the user
                // types.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                searchTerm = newText
                adapter.setFilter(newText)
                return false
            }
        })

        // fixes colors to theme for search text
        for (textView in searchView.findChildrenByClass(TextView::class.java)) {
            textView.setTextColor(R.attr.text_brand_primary.resolveInt(this))
            textView.setHintTextColor(R.attr.text_brand_primary.resolveInt(this))
            textView.typeface = ResourcesCompat.getFont(this, R.font.regular)
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // Returning true marks the search item as handled here, so it never reaches the base
            // class's handler.
            item.itemId == R.id.action_search -> return true
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
