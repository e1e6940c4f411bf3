/*
 * Shows a caller-supplied snapshot of lines with a filter string that is used only for
 * highlighting. No filtering happens here. Favourite status is read from FavouritesRepository each
 * time a row binds. A change the callback makes in the repository therefore appears when rows
 * rebind.
 */
package com.fensanix.features.explore.ui.dialog.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.api.features.network.lines.Line
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.config.di.Config
import com.fensanix.core.data.repository.FavouritesRepository
import com.fensanix.features.explore.ui.dialog.viewholder.FavouriteLineViewHolder
import com.fensanix.framework.util.layoutInflater
import com.fensanix.moose.databinding.ListFavouriteLineBinding
import jakarta.inject.Inject

internal class LineSelectionAdapter @Inject constructor(
    private val favouritesRepository: FavouritesRepository,
    @Config val features: Map<ConfigFeatureKey, Boolean>,
) : RecyclerView.Adapter<FavouriteLineViewHolder>() {

    /**
     * Gets the tapped line and the state it was toggled to. Defaults to a no-op.
     */
    var favouriteCallback: (Line, Boolean) -> Unit = { _, _ -> }

    private var items = listOf<Line>()
    private var filterStr = ""

    /**
     * Replaces both values and refreshes the whole list, because no item-level diff is computed.
     */
    fun setItems(lines: List<Line>, filterStr: String) {
        this.filterStr = filterStr
        // toList copies the list, so later changes to the caller's list cannot shift bound
        // positions.
        this.items = lines.toList()
        notifyDataSetChanged()
    }

    /**
     * Resets to an empty list with no highlight text and redraws.
     */
    fun clear() {
        filterStr = ""
        items =  emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteLineViewHolder {
        return FavouriteLineViewHolder(
            showOperatorNames = features[ConfigFeatureKey.operatorNames] == true,
            itemView = ListFavouriteLineBinding.inflate(parent.layoutInflater, parent, false).root,
        )
    }

    /**
     * Status is read live from the repository rather than kept in the adapter.
     */
    override fun onBindViewHolder(holder: FavouriteLineViewHolder, position: Int) = items[position].let { line ->
        holder.bind(line, favouritesRepository.isFavourite(line), filterStr, favouriteCallback)
    }

}
