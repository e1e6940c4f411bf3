/*
 * Lists attractions, events and rewards in one RecyclerView. setItems and setFilter both rebuild
 * the shown list from the full list, while setUserLocation only rebinds. Rows are always bound
 * from shown, not from items. The layout id doubles as the view type, so getItemViewType and
 * onCreateViewHolder agree by matching the same three layouts.
 */
package com.fensanix.features.common.adapter

import android.location.Location
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.api.features.content.Attraction
import com.fensanix.api.features.content.Event
import com.fensanix.api.features.content.Reward
import com.fensanix.core.ui.delegate.PicassoDelegate
import com.fensanix.events.R
import com.fensanix.features.attractions.ui.adapter.viewholder.AttractionViewHolder
import com.fensanix.features.attractions.ui.adapter.viewholder.EventViewHolder
import com.fensanix.features.common.adapter.viewholder.WhatsOnViewHolder
import com.fensanix.features.rewards.di.RewardsUiModule
import com.fensanix.features.rewards.ui.adapter.viewholder.RewardViewHolder
import javax.inject.Inject

/**
 * The what's-on and rewards rows: attractions, events and rewards, those whose title (or partner)
 * holds the filter, with distances from the user's location once it is known.
 */
class WhatsOnAdapter @Inject constructor(
    private val picassoDelegate: PicassoDelegate,
    private val rewardsUiModule: RewardsUiModule
) : RecyclerView.Adapter<WhatsOnViewHolder>() {

    private var items: List<Any> = emptyList()
    /**
     * shown is items after the filter; RecyclerView positions and getItem both index this list.
     */
    private var shown: List<Any> = emptyList()
    private var filter = ""
    private var userLocation: Location? = null

    fun setItems(items: List<Any>) {
        this.items = items
        refresh()
    }

    fun setFilter(filter: String) {
        this.filter = filter
        refresh()
    }

    /**
     * A new location changes only the distances, not which rows show, so the rows are rebound
     * without filtering again.
     */
    fun setUserLocation(location: Location?) {
        userLocation = location
        notifyDataSetChanged()
    }

    private fun refresh() {
        // Items of any other type are dropped; for example, the filter "park" keeps an event
        // titled "Park Run" but not a reward whose title and partner both lack it.
        shown = items.filter { item ->
            when (item) {
                is Attraction -> item.title.contains(filter, ignoreCase = true)
                is Event -> item.title.contains(filter, ignoreCase = true)
                is Reward -> item.title.contains(filter, ignoreCase = true) || item.partner.contains(filter, ignoreCase = true)
                else -> false
            }
        }
        notifyDataSetChanged()
    }

    fun getItem(position: Int): Any = shown[position]

    override fun getItemCount() = shown.size

    /**
     * The layout id is the view type, and anything that is not an attraction or an event is taken
     * to be a reward.
     */
    override fun getItemViewType(position: Int) = when (shown[position]) {
        is Attraction -> R.layout.list_attraction
        is Event -> R.layout.list_event
        else -> R.layout.list_reward
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WhatsOnViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.list_attraction -> AttractionViewHolder(picassoDelegate, view)
            R.layout.list_event -> EventViewHolder(picassoDelegate, view)
            else -> RewardViewHolder(rewardsUiModule, view)
        }
    }

    override fun onBindViewHolder(holder: WhatsOnViewHolder, position: Int) {
        // Each cast matches the holder made for this position's view type, and the filter and
        // location go with every row.
        when (holder) {
            is AttractionViewHolder -> holder.bind(shown[position] as Attraction, filter, userLocation)
            is EventViewHolder -> holder.bind(shown[position] as Event, filter, userLocation)
            is RewardViewHolder -> holder.bind(shown[position] as Reward, filter, userLocation)
        }
    }
}
