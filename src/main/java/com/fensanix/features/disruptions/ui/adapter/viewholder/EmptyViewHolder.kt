/*
 * Shows the empty state for a date with no disruptions and, when asked, a prompt to turn on
 * notifications. bind fills the text with the selected date, shows or hides the prompt, and logs
 * that the prompt was shown. Tapping the prompt logs the action and opens the notifications
 * module's root screen with "travel_updates".
 */
package com.fensanix.features.disruptions.ui.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.features.disruptions.api.Tracker
import com.fensanix.framework.framework
import com.fensanix.framework.util.asAbsoluteDisplay
import com.fensanix.framework.util.context
import com.fensanix.framework.util.launch
import com.fensanix.framework.util.layoutInflater
import com.fensanix.locales.str
import com.fensanix.moose.R
import com.fensanix.moose.databinding.ListDisruptionEmptyBinding
import com.fensanix.notifications.di.NotificationUiModule
import org.joda.time.DateTime

class EmptyViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(ListDisruptionEmptyBinding.inflate(parent.layoutInflater, parent, false).root) {
    val binding = ListDisruptionEmptyBinding.bind(itemView)

    /**
     * The flag belongs to the holder, so the shown event is logged at most once for this holder,
     * not on every bind.
     */
    private var trackingSent = false

    fun bind(selectedDate: DateTime, shouldShowPrompt: Boolean = false) {
        binding.emptyText.text = str(R.string.disruptions_no_disruptions_filtered,
            selectedDate.asAbsoluteDisplay())

        binding.notificationPromptContainer.visibility =
            if (shouldShowPrompt) View.VISIBLE else View.GONE

        if (shouldShowPrompt && !trackingSent) {
            trackingSent = true
            Tracker.tracker.notificationPromptShown(binding.context)
        }

        // The click handler is set on every bind, even when the prompt is hidden.
        binding.notificationPromptContainer.setActionClick {
            Tracker.tracker.promptActioned(it.context)
            // If no NotificationUiModule is registered, the chain ends at null and nothing is
            // launched.
            framework().uiModules().filterIsInstance<NotificationUiModule>()
                .firstOrNull()
                ?.createRootIntent(itemView.context, "travel_updates")
                ?.launch(itemView.context)
        }
    }
}
