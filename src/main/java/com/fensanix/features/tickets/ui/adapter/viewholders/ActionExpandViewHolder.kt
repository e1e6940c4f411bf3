/*
 * Renders a row that toggles between expanded and collapsed, with its background attribute,
 * chevron direction and label all chosen from the one flag passed to bind. The holder keeps no
 * state of its own. A click reports the opposite flag to the caller, which must rebind the row for
 * it to change.
 */
package com.fensanix.features.tickets.ui.adapter.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.framework.util.dimen
import com.fensanix.framework.util.resolveColor
import com.fensanix.framework.util.resolveRes
import com.fensanix.framework.util.setImageResource
import com.fensanix.locales.str
import com.fensanix.puffin.R
import com.fensanix.puffin.databinding.ListTopupActionExpandBinding
import lt.neworld.spanner.Spanner
import lt.neworld.spanner.Spans

class ActionExpandViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding: ListTopupActionExpandBinding = ListTopupActionExpandBinding.bind(itemView)

    fun bind(expanded: Boolean, expandAction: (Boolean) -> Unit) {
        itemView.setBackgroundResource(
            resolveRes(
                if (expanded) R.attr.base2 else R.attr.base1,
                itemView.context
            )
        )
        binding.topupCategoryArrow.setImageResource(
            if (expanded) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down,
            resolveColor(R.attr.text_base1_primary, itemView.context)
        )

        // The chosen template takes the A-to-Z string as its argument, so that the span below can
        // find that substring by its text and restyle it.
        val text = if (expanded) {
            R.string.topups_hide_all
        } else {
            R.string.topups_show_all
        }.let { str(it, str(R.string.topups_a_to_z)) }

        // Highlight the "A to Z" part of the label
        binding.actionExpand.text = Spanner()
            .append(text)
            .span(
                str(R.string.topups_a_to_z),
                Spans.sizePX(dimen(R.dimen.passenger_caption_size, itemView.context).toInt()),
                Spans.foreground(resolveColor(R.attr.text_base1_primary, itemView.context))
            )

        // Sends the negated flag, so a collapsed row reports true. The listener is replaced on
        // each bind, so it always carries the state from the latest bind.
        itemView.setOnClickListener { expandAction(!expanded) }
    }
}
