package com.fensanix.features.tickets.ui.view.presenter

import androidx.recyclerview.widget.LinearLayoutManager
import com.fensanix.features.tickets.ui.adapter.TopupListAdapter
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

        // Existing decorations are removed so that calling this again does not stack duplicates.
        binding.recycler.removeAllItemDecorations()
        // Cases are the raw view types of TopupListAdapter
        val divider = BottomShadowDivider(context) { index, holder, _ ->
            when (adapter.getItemViewType(index)) {
                3, 5, 7 -> adapter.isLastItem(index)
                4, 9, 10 -> true
                6 -> adapter.isLastItem(index)
                        && (adapter.isExpanded || adapter.locationFilter == null)
                        && index + 1 < adapter.itemCount
                        && adapter.getItemViewType(index + 1) != 11
                11 -> !adapter.isExpanded
                else -> false
            }
        }
        // The plain divider shows only where no shadow is drawn. Ticket rows, operator headers and
        // view type 99 are excluded.
        val customDecor = SomeDividerItemDecoration(
            context, isVisible = { index, holder, rv ->
                !divider.showDivider.invoke(index, holder, rv)
                        && holder !is UserTicketViewHolder
                        && holder !is OperatorHeaderViewHolder
                        && holder.itemViewType != 99
            }
        )
        // Decorations draw in the order they are added, so the shadow is drawn over the plain
        // divider.
        binding.recycler.addItemDecoration(customDecor)
        binding.recycler.addItemDecoration(divider)
    }
}
