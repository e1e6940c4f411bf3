/*
 * Turns a page of journey plans into list rows. setItems replaces the whole list and remembers the
 * search time. The list holds an optional earlier-page row, one row per plan and an optional
 * later-page row. The view type is the layout id itself: one layout for plans, and one shared by
 * both action rows. A tap on any row reports its ItemWrapper to the listener.
 */
package com.fensanix.features.journeyplanner.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.api.features.common.Link
import com.fensanix.api.features.network.journeyplanner.Plan
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.framework.util.as24hrDisplay
import com.fensanix.framework.util.asAbsoluteDisplay
import com.fensanix.framework.util.fromHtml
import com.fensanix.framework.util.inflate
import com.fensanix.locales.str
import com.fensanix.moose.R
import org.joda.time.DateTime
import org.joda.time.Minutes

/**
 * The page of plans a search found: a row for the earlier page when there is one, a row per plan
 * (its times, its rides, and its price when fares are on) and a row for the later page.
 */
class SearchResultsAdapter(
    private val features: Map<ConfigFeatureKey, Boolean>
) : RecyclerView.Adapter<SearchResultsAdapter.Holder>() {

    sealed class ItemWrapper {
        data class JourneyPlan(val plan: Plan) : ItemWrapper()
        data class ActionLater(val link: Link) : ItemWrapper()
        data class ActionEarlier(val link: Link) : ItemWrapper()
    }

    private var items: List<ItemWrapper> = emptyList()
    /**
     * The time that was searched. A plan departing on a different calendar day gets its date shown
     * before its times.
     */
    private var dateTime: DateTime = DateTime.now()
    private var onItemClick: (ItemWrapper) -> Unit = {}

    fun setOnItemClick(listener: (ItemWrapper) -> Unit) {
        onItemClick = listener
    }

    /**
     * Shows the plans of a search made for the time given, between the links to the pages before and
     * after them.
     */
    fun setItems(plans: List<Plan>, dateTime: DateTime, previous: Link?, next: Link?) {
        this.dateTime = dateTime
        items = listOfNotNull(previous?.let { ItemWrapper.ActionEarlier(it) }) +
            plans.map { ItemWrapper.JourneyPlan(it) } +
            listOfNotNull(next?.let { ItemWrapper.ActionLater(it) })
        notifyDataSetChanged()
    }

    fun getItem(position: Int): ItemWrapper = items[position]

    override fun getItemCount(): Int = items.size

    /**
     * Returns the layout resource itself, so onCreateViewHolder can inflate viewType directly.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is ItemWrapper.JourneyPlan) R.layout.list_journey_plan else R.layout.list_action

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(parent.inflate(viewType))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // Set on every bind because holders are recycled; the lambda captures the item at this
        // position.
        holder.itemView.setOnClickListener { onItemClick(item) }
        when (item) {
            is ItemWrapper.ActionEarlier -> holder.text(R.id.action).text = str(R.string.jp_earlier_journeys)
            is ItemWrapper.ActionLater -> holder.text(R.id.action).text = str(R.string.jp_later_journeys)
            is ItemWrapper.JourneyPlan -> bindPlan(holder, item.plan)
        }
    }

    private fun bindPlan(holder: Holder, plan: Plan) {
        val legs = plan.embeds.legs
        // Departure comes from the first leg and arrival from the last. With no legs, or a missing
        // time, the times text is empty.
        val departure = legs.firstOrNull()?.departureDateTime?.let { DateTime(it) }
        val arrival = legs.lastOrNull()?.arrivalDateTime?.let { DateTime(it) }
        holder.text(R.id.plan_times).text = if (departure != null && arrival != null) {
            // A plan leaving after midnight for a search made in the evening shows its date before
            // the 24-hour time; same-day plans show only the time.
            val day = if (departure.toLocalDate() != dateTime.toLocalDate()) "${departure.asAbsoluteDisplay()}, " else ""
            // The duration is whole minutes, truncated, so 08:05 to 08:47 gives 42.
            str(R.string.jp_plan_times, day + departure.as24hrDisplay(), arrival.as24hrDisplay(),
                Minutes.minutesBetween(departure, arrival).minutes)
        } else ""
        // Each leg shows its line name, or the walk label when the line or its name is missing or
        // empty. The legs are joined by ›.
        holder.text(R.id.plan_summary).text = legs.joinToString(" › ") { leg ->
            leg.links.line?.name?.takeIf { it.isNotEmpty() } ?: str(R.string.jp_walk)
        }
        // The price is shown only when the plan has one and the journeyPlannerFares flag is
        // exactly true. A missing flag counts as off.
        val price = plan.price?.takeIf { features[ConfigFeatureKey.journeyPlannerFares] == true }
        holder.text(R.id.plan_price).apply {
            isVisible = price != null
            text = price?.fromHtml()
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        fun text(id: Int): TextView = itemView.findViewById(id)
    }
}
