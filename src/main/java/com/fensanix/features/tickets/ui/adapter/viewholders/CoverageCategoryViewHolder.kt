/*
 * Binds one topup category row. The category's name goes in the title and the operator's name goes
 * through setTextWithVisibility. A tap asks the first registered tickets UI module for a topups
 * intent for the category's href and launches it.
 */
package com.fensanix.features.tickets.ui.adapter.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.api.features.ticketing.tickets.TopupCategory
import com.fensanix.core.feature.ITicketsUiModule
import com.fensanix.framework.framework
import com.fensanix.framework.util.launch
import com.fensanix.framework.util.setTextWithVisibility
import com.fensanix.puffin.databinding.ListTopupsCoverageCategoryBinding

/**
 * A category of an operator's topups: its name and the operator's; a tap opens its topups.
 */
class CoverageCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding = ListTopupsCoverageCategoryBinding.bind(view)

    fun bind(category: TopupCategory, operatorName: String) {
        binding.categoryTitle.text = category.name
        binding.categoryOperator.setTextWithVisibility(operatorName)
        // The listener is set again on each bind, replacing the one from the recycled view's
        // previous item. With no tickets module, or a null intent, the tap does nothing.
        itemView.setOnClickListener {
            framework().uiModules().filterIsInstance<ITicketsUiModule>().firstOrNull()
                ?.createTopupsIntent(it.context, category.href)?.launch(it.context)
        }
    }
}
