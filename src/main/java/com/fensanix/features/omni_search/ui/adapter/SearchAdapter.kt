/*
 * Keeps a flat list of sealed Item rows, maps each subtype to a view type number and a holder
 * class, and binds each row's data into its holder. setItems replaces the whole list; the count,
 * type and bind callbacks all index into the current one.
 */
package com.fensanix.features.omni_search.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.api.features.search.SearchPlace
import com.fensanix.features.omni_search.ui.adapter.viewholder.FeedbackViewHolder
import com.fensanix.features.omni_search.ui.adapter.viewholder.HeaderViewHolder
import com.fensanix.features.omni_search.ui.adapter.viewholder.LineViewHolder
import com.fensanix.features.omni_search.ui.adapter.viewholder.PlaceViewHolder
import com.fensanix.features.omni_search.ui.adapter.viewholder.RecentViewHolder

/**
 * The search's rows: the location header, then the recent searches or the places and lines found,
 * then the feedback row. A tap on a row goes to [onItemClick]; the header's prompt action to
 * [onPermissionClick].
 */
class SearchAdapter(
    private val onItemClick: (Item) -> Unit,
    private val onPermissionClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A new subtype needs a branch in each when below; onCreateViewHolder's else would otherwise
     * give it a feedback holder.
     */
    sealed class Item {
        data class Header(val locationEnabled: Boolean, val hasLocation: Boolean, val permissionDenied: Boolean) : Item()
        data class Recent(val query: String) : Item()
        data class Place(val place: SearchPlace, val isFavourite: Boolean) : Item()
        data class Line(val line: com.fensanix.api.features.network.lines.Line, val isFavourite: Boolean) : Item()
        /**
         * An object, so it is matched by equality rather than with is.
         */
        object Feedback : Item()
    }

    private var items: List<Item> = emptyList()

    fun setItems(items: List<Item>) {
        this.items = items
        // Every row is rebound on each call, as there is no diffing.
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    fun getItem(position: Int): Item = items[position]

    override fun getItemCount(): Int = items.size

    /**
     * These numbers must match onCreateViewHolder: for example an Item.Line gives 3, and 3 creates
     * a LineViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is Item.Header -> 0
        is Item.Recent -> 1
        is Item.Place -> 2
        is Item.Line -> 3
        Item.Feedback -> 4
    }

    /**
     * Any type other than 0 to 3 falls to the else, which is right for 4, the feedback type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> HeaderViewHolder(parent)
        1 -> RecentViewHolder(parent)
        2 -> PlaceViewHolder(parent)
        3 -> LineViewHolder(parent)
        else -> FeedbackViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The casts hold because RecyclerView binds a holder only to positions of the view type it
        // was created for.
        when (item) {
            is Item.Header -> (holder as HeaderViewHolder).bind(item.locationEnabled, item.hasLocation, item.permissionDenied,
                { onPermissionClick() }, { onItemClick(item) })
            is Item.Recent -> (holder as RecentViewHolder).bind(item.query)
            is Item.Place -> (holder as PlaceViewHolder).bind(item.place, item.isFavourite)
            is Item.Line -> (holder as LineViewHolder).bind(item.line, item.isFavourite)
            Item.Feedback -> (holder as FeedbackViewHolder).bind()
        }
        // The header's own "my location" row takes its taps.
        if (item !is Item.Header) holder.itemView.setOnClickListener { onItemClick(item) }
    }
}
