/*
 * A RecyclerView adapter that shows either one empty-state row or one row per alert, depending on
 * whether the alert list is empty. setAlerts replaces the list and the date, then redraws
 * everything. The item count, view type and binding all read the same alerts field, so they agree
 * within one layout pass.
 */
package com.fensanix.features.disruptions.ui.adapter

import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.api.features.network.disruptions.DisruptionAlert
import com.fensanix.config.api.ConfigFeatureKey
import com.fensanix.core.ui.databinding.ListActionBinding
import com.fensanix.features.disruptions.di.DisruptionsUiModule
import com.fensanix.features.disruptions.ui.activity.DisruptionDetailActivity
import com.fensanix.features.disruptions.ui.adapter.viewholder.EmptyViewHolder
import com.fensanix.framework.di.FeatureScope
import com.fensanix.framework.util.launch
import com.fensanix.framework.util.layoutInflater
import com.fensanix.notifications.api.provider.NotificationListPromptProvider
import javax.inject.Inject
import javax.inject.Named
import org.joda.time.DateTime

/**
 * The disruptions of the selected date, each opening its detail screen; with none, one row that
 * says so, with the travel-updates prompt while the feature is on and the updates can't reach the
 * user.
 */
@FeatureScope
class DisruptionsAdapter @Inject constructor(
    @Named("Moose") private val features: Map<ConfigFeatureKey, Boolean>,
    private val notificationListPromptProvider: NotificationListPromptProvider,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var alerts: List<DisruptionAlert> = emptyList()
    private var selectedDate: DateTime = DateTime.now()

    /**
     * Both fields are replaced before notifyDataSetChanged, so the next layout pass sees the new
     * list and date together. The list reference is stored as passed.
     */
    fun setAlerts(alerts: List<DisruptionAlert>, selectedDate: DateTime) {
        this.alerts = alerts
        this.selectedDate = selectedDate
        notifyDataSetChanged()
    }

    /**
     * An empty list still yields one row, the empty-state row. For example, 0 alerts give a count
     * of 1, and 3 alerts give a count of 3.
     */
    override fun getItemCount(): Int = if (alerts.isEmpty()) 1 else alerts.size

    /**
     * The type depends only on emptiness, not on position. With alerts, every position is ALERT;
     * with none, the single position 0 is EMPTY.
     */
    override fun getItemViewType(position: Int): Int = if (alerts.isEmpty()) EMPTY else ALERT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == EMPTY) {
            EmptyViewHolder(parent)
        } else {
            // Alert rows use an anonymous holder around the inflated action layout. The holder
            // keeps no binding, so onBindViewHolder binds the view again on each call.
            object : RecyclerView.ViewHolder(ListActionBinding.inflate(parent.layoutInflater, parent, false).root) {}
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The prompt flag is true only when the feature key maps to true and the provider reports
        // the preference as not enabled. A missing key counts as off.
        if (holder is EmptyViewHolder) {
            holder.bind(
                selectedDate,
                features[ConfigFeatureKey.personalisedTravelAlerts] == true && !notificationListPromptProvider.isPreferenceEnabled()
            )
            return
        }
        // This is reached only for ALERT holders, which exist only while alerts is non-empty, so
        // position is within the list.
        val alert = alerts[position]
        ListActionBinding.bind(holder.itemView).action.text = alert.header
        // The listener captures this alert and passes only its id to the detail screen, under the
        // disruption extra key.
        holder.itemView.setOnClickListener {
            Intent(it.context, DisruptionDetailActivity::class.java)
                .putExtra(DisruptionsUiModule.EXTRA_DISRUPTION, alert.id)
                .launch(it.context)
        }
    }

    private companion object {
        const val EMPTY = 0
        const val ALERT = 1
    }
}
