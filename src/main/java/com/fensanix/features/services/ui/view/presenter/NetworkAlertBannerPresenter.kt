/*
 * Shows a network disruption banner in the activity's app bar. The banner view is reused if
 * present, or inflated and added, and is then hidden. Alerts with no operators are dropped and the
 * rest pass through filterActive. Only on a root screen with alerts left does it flatten the app
 * bar, set the text and add a tap handler that tracks the tap and opens a disruption view.
 */
package com.fensanix.features.services.ui.view.presenter

import android.view.View
import androidx.core.view.isVisible
import com.fensanix.api.features.network.disruptions.DisruptionAlert
import com.fensanix.core.data.util.filterActive
import com.fensanix.features.disruptions.di.DisruptionsUiModule
import com.fensanix.features.services.api.Tracker
import com.fensanix.framework.framework
import com.fensanix.framework.ui.BaseActivity
import com.fensanix.framework.util.launch
import com.fensanix.locales.str
import com.fensanix.moose.R
import com.fensanix.moose.databinding.FragmentServicesBinding
import com.fensanix.moose.databinding.IncludeDisruptionAlertBinding

class NetworkAlertBannerPresenter : (BaseActivity, FragmentServicesBinding, List<DisruptionAlert>, Boolean) -> Unit {
    override fun invoke(
        activity: BaseActivity,
        binding: FragmentServicesBinding,
        disruptions: List<DisruptionAlert>,
        isRoot: Boolean
    ): Unit = with(activity) {
        // Reuse the alert banner if it's already in the app bar, otherwise inflate and add it
        val alertView = appbarLayout.findViewById<View>(R.id.alert_container)
        // Reusing the existing banner stops repeated calls from adding another one to the app bar.
        val alertViewInclude = if (alertView == null) {
            IncludeDisruptionAlertBinding.inflate(layoutInflater, appbarLayout, false).also {
                appbarLayout.addView(it.root)
            }
        } else {
            IncludeDisruptionAlertBinding.bind(appbarLayout.findViewById(R.id.alert_container))
        }
        // Starts hidden, so it stays hidden when the root and alert checks below fail.
        alertViewInclude.root.isVisible = false

        val disruptionsFilteredByOperators = disruptions.filter { it.embeds.operators.isNotEmpty() }
        val sourceAlerts = disruptionsFilteredByOperators
            .filterActive() as ArrayList<DisruptionAlert>

        if (sourceAlerts.isNotEmpty() && isRoot) {
            // Zero elevation and no outline provider remove the app bar shadow above the banner,
            // and the toolbar and action bar elevations are zeroed as well.
            appbarLayout.elevation = 0f
            appbarLayout.outlineProvider = null
            toolbar?.elevation = 0f
            supportActionBar?.elevation = 0f

            alertViewInclude.root.isVisible = true

            // One alert shows its own header, while two or more show the generic multiple-alerts
            // string.
            alertViewInclude.alertDetailsText.text = if (sourceAlerts.size == 1) {
                sourceAlerts[0].header
            } else {
                str(R.string.alerts_multiple_network)
            }

            alertViewInclude.root.setOnClickListener {
                Tracker.tracker.tappedServiceAlert(it.context, sourceAlerts)
                // If no DisruptionsUiModule is registered, or it returns a null intent, the tap is
                // tracked but nothing opens.
                framework().uiModules()
                    .filterIsInstance<DisruptionsUiModule>()
                    .firstOrNull()
                    ?.createViewDisruptionIntentForDisruptionAlert(
                        it.context, sourceAlerts
                    )?.launch(it.context)
            }
        }
    }
}
