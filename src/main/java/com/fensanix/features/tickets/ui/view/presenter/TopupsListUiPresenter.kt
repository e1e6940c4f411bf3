/*
 * Prepares the top-ups recycler by attaching the adapter, a vertical linear layout and two item
 * decorations chosen per row by adapter view type. The shadow divider's predicate decides where a
 * bottom shadow is drawn. The plain divider reuses that predicate, inverted, and adds exclusions
 * by view holder type. Existing decorations are removed first, so calling this again replaces the
 * dividers rather than adding more.
 */
package com.fensanix.features.tickets.ui.view.presenter

import androidx.recyclerview.widget.LinearLayoutManager
import com.fensanix.features.tickets.ui.adapter.TopupListAdapter
import com.fensanix.features.tickets.ui.adapter.TopupListAdapter.Companion.TYPE_ACTION_EXPAND
import com.fensanix.features.tickets.ui.adapter.TopupListAdapter.Companion.TYPE_CATEGORY
import com.fensanix.features.tickets.ui.adapter.TopupListAdapter.Companion.TYPE_COVERAGE_CATEGORY
import com.fensanix.features.tickets.ui.adapter.TopupListAdapter.Companion.TYPE_FAVOURITE_TOPUP
import com.fensanix.features.tickets.ui.adapter.TopupListAdapter.Companion.TYPE_FEEDBACK
import com.fensanix.features.tickets.ui.adapter.TopupListAdapter.Companion.TYPE_LOCATION_PERMISSION
import com.fensanix.features.tickets.ui.adapter.TopupListAdapter.Companion.TYPE_NONE
import com.fensanix.features.tickets.ui.adapter.TopupListAdapter.Companion.TYPE_TOPUP
import com.fensanix.features.tickets.ui.adapter.TopupListAdapter.Companion.TYPE_VOUCHER_REDEEM
import com.fensanix.features.tickets.ui.adapter.viewholders.OperatorHeaderViewHolder
import com.fensanix.features.tickets.ui.adapter.viewholders.UserTicketViewHolder
import com.fensanix.framework.di.FeatureScope
import com.fensanix.framework.util.removeAllItemDecorations
import com.fensanix.framework.view.divider.BottomShadowDivider
import com.fensanix.framework.view.divider.SomeDividerItemDecoration
import com.fensanix.puffin.databinding.FragmentListTopupsBinding
import javax.inject.Inject

@FeatureScope
class TopupsListUiPresenter @Inject constructor(
)  : (FragmentListTopupsBinding, TopupListAdapter) -> Unit {

    override fun invoke(binding: FragmentListTopupsBinding, adapter: TopupListAdapter) {
        val context = binding.root.context

        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = LinearLayoutManager(context)

        binding.recycler.removeAllItemDecorations()
        // Cases are the raw view types of TopupListAdapter
        val divider = BottomShadowDivider(context) { index, holder, _ ->
            when (adapter.getItemViewType(index)) {
                // List-type rows get a shadow only where adapter.isLastItem reports the end of
                // their group.
                TYPE_FAVOURITE_TOPUP, TYPE_TOPUP, TYPE_COVERAGE_CATEGORY -> adapter.isLastItem(index)
                // These standalone rows always get a shadow.
                TYPE_VOUCHER_REDEEM, TYPE_FEEDBACK, TYPE_LOCATION_PERMISSION -> true
                // A category row needs all four conditions. Because of index + 1 < itemCount, the
                // last row of the list never qualifies. For example, with itemCount 5, index 4
                // gives false.
                TYPE_CATEGORY -> adapter.isLastItem(index)
                        && (adapter.isExpanded || adapter.locationFilter == null)
                        && index + 1 < adapter.itemCount
                        && adapter.getItemViewType(index + 1) != TYPE_ACTION_EXPAND
                // The expand action gets a shadow only while the list is collapsed.
                TYPE_ACTION_EXPAND -> !adapter.isExpanded
                else -> false
            }
        }
        // The plain divider shows only where no shadow is drawn. Ticket rows, operator headers and
        // TYPE_NONE rows are excluded.
        val customDecor = SomeDividerItemDecoration(
            context, isVisible = { index, holder, rv ->
                !divider.showDivider.invoke(index, holder, rv)
                        && holder !is UserTicketViewHolder
                        && holder !is OperatorHeaderViewHolder
                        && holder.itemViewType != TYPE_NONE
            }
        )
        // Decorations draw in the order they are added, so the shadow is drawn after the plain
        // divider.
        binding.recycler.addItemDecoration(customDecor)
        binding.recycler.addItemDecoration(divider)
    }
}
