/*
 * Shows or hides a banner that counts the currently active disruption alerts. A tap records a
 * tracking event and launches the disruption view for those alerts through the DisruptionsUiModule
 * registered with the framework. The presenter is feature-scoped, injected and called as a
 * function.
 */
package com.fensanix.features.disruptions.ui.view.presenter

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.fensanix.api.features.network.disruptions.DisruptionAlert
import com.fensanix.core.data.util.filterActive
import com.fensanix.features.disruptions.api.Tracker
import com.fensanix.features.disruptions.di.DisruptionsUiModule
import com.fensanix.framework.framework
import com.fensanix.framework.di.FeatureScope
import com.fensanix.framework.util.launch
import com.fensanix.locales.plu
import com.fensanix.moose.R
import javax.inject.Inject

@FeatureScope
class DisruptionBannerPresenter @Inject constructor() : (ViewGroup, List<DisruptionAlert>) -> Unit {
    override fun invoke(view: ViewGroup, disruptions: List<DisruptionAlert>) = with(view) {
        val activeDisruptions = disruptions.filterActive().toMutableList()
        // Only alerts that pass filterActive count; when none do, the banner is hidden and its
        // text and click listener are not set.
        isVisible = activeDisruptions.isNotEmpty()

        if (activeDisruptions.isNotEmpty()) {
            // The count both selects the plural form and fills the placeholder, so three alerts
            // give the plural for three with 3 inserted. If the text view is missing, the text is
            // skipped.
            findViewById<TextView>(R.id.alert_details_text)?.text =
                plu(R.plurals.disruption_updates, activeDisruptions.size, activeDisruptions.size)

            setOnClickListener {
                Tracker.tracker.tappedServiceAlert(this@with.context, activeDisruptions)

                // If no DisruptionsUiModule is registered, nothing is launched, but the tap has
                // already been tracked.
                val module = framework().uiModules()
                    .filterIsInstance<DisruptionsUiModule>()
                    .firstOrNull()

                module?.createViewDisruptionIntentForDisruptionAlert(context, activeDisruptions)?.launch(context)
            }
        }
    }
}
