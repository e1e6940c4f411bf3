/*
 * Binds a topup row: the title, a description built from optional parts, the price formatted from
 * cents, and a tap that opens the topup's details with the gift and favourite flags.
 */
package com.fensanix.features.tickets.ui.adapter.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.api.features.ticketing.tickets.Topup
import com.fensanix.core.feature.ITicketsUiModule
import com.fensanix.framework.framework
import com.fensanix.framework.util.centsToString
import com.fensanix.framework.util.launch
import com.fensanix.framework.util.setTextWithVisibility
import com.fensanix.puffin.databinding.ListTopupBinding

/**
 * A topup on sale: title, description (with its coverage when the list has none) and price; a tap
 * opens it.
 */
class TopupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding = ListTopupBinding.bind(view)

    fun bind(topup: Topup, favourite: Boolean, fromGift: Boolean, noCoverage: Boolean) {
        binding.topupTitle.text = topup.title
        // The coverage name is added only when noCoverage is set and the name is not empty. For
        // example, "Zone A" and "Day pass" join to "Zone A\nDay pass", while a blank description
        // leaves just the coverage line.
        val coverage = topup.embeds.coverage.name.takeIf { noCoverage && it.isNotEmpty() }
        binding.topupDescription.setTextWithVisibility(listOfNotNull(coverage, topup.description.ifEmpty { null }).joinToString("\n"))
        binding.topupPrice.text = topup.price.centsToString()
        itemView.setOnClickListener {
            framework().uiModules().filterIsInstance<ITicketsUiModule>().firstOrNull()
                ?.createTopupDetailsIntent(it.context, topup, fromGift, favourite)?.launch(it.context)
        }
    }
}
