/*
 * A RecyclerView adapter over one mixed list, lines first and then stops, that picks the row type
 * from each item's class. Lines use LineViewHolder; stops use a plain holder around the
 * omni-search result layout, which onBindViewHolder rebinds from the item view every time. Each
 * tap looks up the matching UI module among the framework's registered modules and launches the
 * intent it builds; with no such module, nothing happens.
 */
package com.fensanix.features.favourites.ui.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.api.features.network.lines.Line
import com.fensanix.api.features.network.stops.Stop
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.core.feature.ITimetablesUiModule
import com.fensanix.features.departureboard.di.DeparturesUiModule
import com.fensanix.features.omni_search.R
import com.fensanix.features.omni_search.databinding.ListOmniSearchResultBinding
import com.fensanix.features.omni_search.ui.adapter.viewholder.LineViewHolder
import com.fensanix.framework.framework
import com.fensanix.framework.util.getLayoutInflater
import com.fensanix.framework.util.launch
import com.fensanix.framework.util.setTextWithVisibility
import com.fensanix.notifications.api.provider.NotificationListPromptProvider
import javax.inject.Inject

/**
 * The favourites list's rows, with the travel-updates prompt: the favourite lines, each opening
 * its timetable, then the favourite stops, each opening its departure board.
 */
class FavouritesAdapter @Inject constructor(
    private val features: Map<ConfigFeatureKey, Boolean>,
    private val notificationListPromptProvider: NotificationListPromptProvider,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<Any> = emptyList()

    fun setItems(lines: List<Line>, stops: List<Stop>) {
        // The whole list is replaced, so every row is redrawn. For example, 2 lines and 3 stops
        // give 5 rows, with lines at positions 0 and 1 and stops at 2 to 4.
        items = lines + stops
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Anything that isn't a Line is reported as a stop row.
     */
    override fun getItemViewType(position: Int) = if (items[position] is Line) LINE else STOP

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == LINE) LineViewHolder(parent)
        else object : RecyclerView.ViewHolder(ListOmniSearchResultBinding.inflate(parent.getLayoutInflater(), parent, false).root) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is Line -> {
                (holder as LineViewHolder).bind(item, true)
                holder.itemView.setOnClickListener { view ->
                    val href = item.links.timetable?.href ?: return@setOnClickListener
                    framework().uiModules().filterIsInstance<ITimetablesUiModule>().firstOrNull()
                        ?.createTimetableIntent(view.context, href, item.id)
                        ?.launch(view.context)
                }
            }
            is Stop -> with(ListOmniSearchResultBinding.bind(holder.itemView)) {
                resultTitle.text = item.commonName
                resultBody.setTextWithVisibility(item.localityName)
                // Stop rows never show a distance and always use the favourite icon.
                resultDistance.isVisible = false
                resultIcon.setImageResource(R.drawable.ic_favourite_on)
                root.setOnClickListener { view ->
                    framework().uiModules().filterIsInstance<DeparturesUiModule>().firstOrNull()
                        ?.createDepartureBoardIntent(view.context, item.href)
                        ?.launch(view.context)
                }
            }
        }
    }

    private companion object {
        const val LINE = 0
        const val STOP = 1
    }
}
