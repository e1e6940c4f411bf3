/*
 * Shows a list of lines narrowed by a text filter and marks each row as a favourite when its
 * normalised href matches one in `favourites`. Callers assign `items`, `favourites` and `filter`
 * directly. None of these setters notifies the adapter, so the caller must refresh it after
 * changing them. The filtered list is rebuilt every time it is read, so row count and binding both
 * follow the current filter.
 */
package com.fensanix.features.explore.ui.dialog.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.api.features.network.lines.Line
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.config.di.Config
import com.fensanix.features.explore.ui.dialog.viewholder.FavouriteLineViewHolder
import com.fensanix.framework.util.layoutInflater
import com.fensanix.framework.util.toLink
import com.fensanix.moose.databinding.ListFavouriteLineBinding
import com.fensanix.moose.di.mooseComponent
import com.fensanix.moose.util.ServiceLineFilter
import com.fensanix.moose.util.toAbs
import jakarta.inject.Inject

internal class FavouriteLinesAdapter @Inject constructor(
    @Config val features: Map<ConfigFeatureKey, Boolean>,
) : RecyclerView.Adapter<FavouriteLineViewHolder>() {

    /**
     * Receives the tapped line and its new favourite state. The default does nothing until a
     * caller assigns one.
     */
    var favouriteCallback: (Line, Boolean) -> Unit = { _, _ -> }

    /**
     * Used twice: to select rows through ServiceLineFilter, and passed to each holder so matching
     * words are highlighted.
     */
    var filter: String = ""
    /**
     * The setter empties the adapter's own list and copies the given elements into it, so the
     * caller's list is never kept.
     */
    var items: ArrayList<Line> = arrayListOf()
        set(value) {
            field.clear()
            field.addAll(value)
        }
    var favourites: ArrayList<Line> = arrayListOf()
        set(value) {
            field.clear()
            field.addAll(value)
        }

    /**
     * A new list is built on every access. Positions from getItemCount and onBindViewHolder only
     * agree while `items` and `filter` stay unchanged between calls. The operator-name flag here
     * comes from mooseComponent, not from the injected `features` map.
     */
    private val filteredItems: ArrayList<Line>
        get() {
            val filter = ServiceLineFilter(mooseComponent().features()[ConfigFeatureKey.operatorNames] == true)
            return items.filterTo(arrayListOf()) { filter.invoke(this.filter, it) }
        }

    override fun getItemCount() = filteredItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteLineViewHolder {
        return FavouriteLineViewHolder(
            showOperatorNames = features[ConfigFeatureKey.operatorNames] == true,
            itemView = ListFavouriteLineBinding.inflate(parent.layoutInflater, parent, false).root,
        )
    }

    /**
     * The favourites are mapped to normalised links again for every bound row.
     */
    override fun onBindViewHolder(holder: FavouriteLineViewHolder, position: Int) = filteredItems[position].let { line ->
        // A line counts as a favourite when its absolute href matches one of the favourites
        val isFavourite = (line.href.toLink().toAbs() in favourites.map { it.href.toLink().toAbs() })
        holder.bind(line, isFavourite, filter, favouriteCallback)
    }
}
