/*
 * Logs analytics events for the disruptions screens through baseTracker(). Each event carries a
 * bundle that names the current page from context.title. The class is open so its methods can be
 * overridden, and Tracker holds the instance that callers use.
 */
package com.fensanix.features.disruptions.api

import android.content.Context
import androidx.core.os.bundleOf
import com.fensanix.api.features.network.disruptions.DisruptionAlert
import com.fensanix.framework.di.baseTracker
import com.fensanix.framework.util.title

open class FeatureTracker {
    open fun tappedFeedbackPrompt(context: Context) =
        baseTracker().logEvent(
            "select_content",
            bundleOf(
                "content_type" to "Button press",
                "item_id" to "Disruption feedback",
                "current_page" to context.title
            )
        )

    /**
     * disruption_id holds the alert's id only when exactly one alert is passed, so an empty list
     * and a list of several both log "multiple".
     */
    open fun tappedServiceAlert(context: Context, disruption: List<DisruptionAlert>) =
        baseTracker().logEvent(
            "select_content",
            bundleOf(
                "content_type" to "Button press",
                "item_id" to "Service disruption",
                "current_page" to context.title,
                "disruption_id" to if (disruption.size == 1) disruption.first().id else "multiple"
            )
        )

    /**
     * Paired with promptActioned: this one records the notification prompt being shown and the
     * other records it being acted on. Both send content_type "Empty".
     */
    open fun notificationPromptShown(context: Context) =
        baseTracker().logEvent(
            "pta_prompt_shown",
            bundleOf(
                "current_page" to context.title,
                "content_type" to "Empty"
            )
        )

    open fun promptActioned(context: Context) =
        baseTracker().logEvent(
            "pta_prompt_actioned",
            bundleOf(
                "current_page" to context.title,
                "content_type" to "Empty"
            )
        )
}
