/*
 * Binds one line row. bind fills the roundel, the description, the first network change and the
 * disruption summary, and sets three click targets. The change opens ServicesActivity with the
 * change's self link, the disruptions go to the first DisruptionsUiModule, and the row goes to the
 * first ITimetablesUiModule when the item has a timetable link. Each handler uses the item
 * captured at bind time, so rebinding a recycled holder replaces all three.
 */
package com.fensanix.features.services.ui.adapter.viewholder

import android.content.Intent
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.api.features.network.services.JServiceListItem
import com.fensanix.core.feature.ITimetablesUiModule
import com.fensanix.features.disruptions.di.DisruptionsUiModule
import com.fensanix.features.services.ui.activity.ServicesActivity
import com.fensanix.framework.framework
import com.fensanix.framework.util.asAbsoluteDisplay
import com.fensanix.framework.util.asDateTime
import com.fensanix.framework.util.launch
import com.fensanix.framework.util.layoutInflater
import com.fensanix.locales.str
import com.fensanix.moose.R
import com.fensanix.moose.databinding.ListServiceBinding

/**
 * A line: its roundel and description (with the operator when operator names are on), its first
 * network change and its disruptions. The row opens the line's timetable (when it has one), the
 * change its own screen, the disruptions theirs.
 */
class ServiceViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(ListServiceBinding.inflate(parent.layoutInflater, parent, false).root) {
    /**
     * Binds to the root inflated in the superclass call, so it refers to the same views as
     * itemView.
     */
    val binding = ListServiceBinding.bind(itemView)

    fun bind(item: JServiceListItem, showOperatorName: Boolean) = with(binding) {
        lineText.services = listOf(item)
        // For example, description "Bus" and operator "Red" with names on give "Bus · Red". Empty
        // parts are dropped, so an empty description leaves just the operator.
        description.text = listOfNotNull(item.description, item.operator?.takeIf { showOperatorName })
            .filter { it.isNotEmpty() }
            .joinToString(" · ")

        val change = item.networkChanges.firstOrNull()
        networkChanges.isVisible = change != null
        networkChanges.text = change?.let {
            // The date is shown formatted when it parses, otherwise as the raw string.
            str(R.string.services_network_change, it.effectiveDate.asDateTime()?.asAbsoluteDisplay() ?: it.effectiveDate, it.title)
        }
        networkChanges.setOnClickListener { view ->
            Intent(view.context, ServicesActivity::class.java)
                .putExtra(ServicesActivity.EXTRA_NETWORK_CHANGE, change?.links?.self()?.uri())
                .launch(view.context)
        }

        disruptions.isVisible = item.disruptions.isNotEmpty()
        // The headers are joined with the default ", " separator, and a null header becomes empty
        // text.
        disruptions.text = str(R.string.services_disrupted, item.disruptions.joinToString { it.header.orEmpty() })
        disruptions.setOnClickListener { view ->
            framework().uiModules().filterIsInstance<DisruptionsUiModule>().firstOrNull()
                ?.createViewDisruptionIntentForJDisruption(view.context, item.disruptions)
                ?.launch(view.context)
        }

        root.setOnClickListener { view ->
            val href = item.links?.members?.get("timetable")?.uri() ?: return@setOnClickListener
            framework().uiModules().filterIsInstance<ITimetablesUiModule>().firstOrNull()
                ?.createTimetableIntent(view.context, href, item.id)
                ?.launch(view.context)
        }
    }
}
