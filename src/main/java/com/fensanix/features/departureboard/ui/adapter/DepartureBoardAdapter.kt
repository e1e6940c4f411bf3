/*
 * Turns a stop's visits into RecyclerView rows. setVisits builds a mixed list of visits plus two
 * sentinel objects: one for an empty board and one for the feedback prompt. getItemViewType maps
 * each entry to one of three types, and onBindViewHolder fills a departure row's line badge,
 * destination, detail, time and status. The feedback row removes itself when its holder invokes
 * the callback. Set showOperatorNames before binding if operator names should appear.
 */
package com.fensanix.features.departureboard.ui.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.api.features.network.stops.StopRestriction
import com.fensanix.api.features.network.stops.StopVisit
import com.fensanix.framework.util.feedback.preference.FeedbackPromptPreferences
import com.fensanix.framework.util.feedback.viewholder.FeedbackViewHolder
import com.fensanix.framework.util.getBackgroundOrDefault
import com.fensanix.framework.util.getForegroundOrDefault
import com.fensanix.locales.str
import com.fensanix.moose.R

/**
 * The departure board's rows, with the feedback prompt.
 */
class DepartureBoardAdapter(
    private val context: Context,
    private val feedbackPromptPreferences: FeedbackPromptPreferences,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** A visit, or [EMPTY] when there are none, then [FEEDBACK] while the prompt is offered. */
    private var rows: List<Any> = emptyList()

    /**
     * This flag is read only while binding, so changing it later does not redraw rows already on
     * screen.
     */
    var showOperatorNames = false

    fun setVisits(visits: List<StopVisit>) {
        // Example: two visits with the prompt due give [v1, v2, FEEDBACK]. No visits give [EMPTY]
        // alone, because the prompt is added only when there are visits. The whole list is
        // replaced and redrawn, since no diff is kept.
        rows = visits.ifEmpty { listOf(EMPTY) } + listOfNotNull(FEEDBACK.takeIf { visits.isNotEmpty() && feedbackPromptPreferences.showPrompt() })
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    /**
     * Each row is compared by equality with the two sentinel objects. Anything else is treated as
     * a visit.
     */
    override fun getItemViewType(position: Int) = when (rows[position]) {
        EMPTY -> TYPE_EMPTY
        FEEDBACK -> TYPE_FEEDBACK
        else -> TYPE_VISIT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The callback removes the feedback sentinel and redraws the list. Whether the prompt
            // returns depends on showPrompt the next time setVisits runs.
            TYPE_FEEDBACK -> FeedbackViewHolder(inflater.inflate(com.fensanix.framework.R.layout.list_feedback, parent, false)) {
                rows = rows - FEEDBACK
                notifyDataSetChanged()
            }
            // The empty row is a padded TextView built in code instead of from a layout file.
            TYPE_EMPTY -> object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                setPadding(48, 48, 48, 48)
                setText(R.string.departures_none)
            }) {}
            else -> object : RecyclerView.ViewHolder(inflater.inflate(R.layout.list_departure, parent, false)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Feedback rows fill themselves. The empty row has nothing to bind, so the safe cast below
        // returns early for it.
        if (holder is FeedbackViewHolder) return holder.populate()
        val visit = rows[position] as? StopVisit ?: return
        val view = holder.itemView
        view.findViewById<TextView>(R.id.departure_line).apply {
            val line = visit.links.line
            text = line?.shortName.orEmpty()
            line?.colours?.let {
                setBackgroundColor(it.getBackgroundOrDefault(context))
                setTextColor(it.getForegroundOrDefault(context))
            }
        }
        view.findViewById<TextView>(R.id.departure_destination).text = visit.destinationName
        view.findViewById<TextView>(R.id.departure_detail).apply {
            // The detail joins the restriction text and, when enabled, the operator name with " ·
            // ". If both are missing the text is empty and the view is hidden.
            text = listOfNotNull(
                when (visit.restriction) {
                    StopRestriction.pickUpOnly -> str(R.string.departures_pick_up_only)
                    StopRestriction.setDownOnly -> str(R.string.departures_set_down_only)
                    null -> null
                },
                visit.links.line?.operatorName?.takeIf { showOperatorNames },
            ).joinToString(" · ")
            isVisible = text.isNotEmpty()
        }
        view.findViewById<TextView>(R.id.departure_time).apply {
            text = visit.displayTime
            // The strike-through flag is set or cleared on every bind, because holders are reused
            // between cancelled and running visits.
            paintFlags = if (visit.cancelled) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        view.findViewById<TextView>(R.id.departure_status).setText(
            when {
                visit.cancelled -> R.string.departures_cancelled
                visit.realTime -> R.string.departures_live
                else -> R.string.departures_scheduled
            }
        )
    }

    private companion object {
        const val TYPE_VISIT = 0
        const val TYPE_EMPTY = 1
        const val TYPE_FEEDBACK = 2
        /**
         * Two new Any objects act as markers. Each is equal only to itself.
         */
        val EMPTY = Any()
        val FEEDBACK = Any()
    }
}
