/*
 * Shows a strip above the explore map whose visibility and text follow the repository's network
 * disruption flow. bind first injects the repository through the explore component, then inflates
 * the strip into the container with it hidden, then starts collecting. Collection runs only while
 * the activity is at least started, and it ends with the activity's lifecycle scope.
 */
package com.fensanix.features.explore.ui.banners

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.core.data.repository.DisruptionsRepository
import com.fensanix.features.disruptions.di.DisruptionsUiModule
import com.fensanix.features.explore.di.exploreComponent
import com.fensanix.features.explore.ui.activity.ExploreActivity
import com.fensanix.framework.framework
import com.fensanix.framework.util.launch
import com.fensanix.locales.plu
import com.fensanix.moose.R
import com.fensanix.moose.databinding.IncludeDisruptionAlertBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The active network-wide disruptions; a tap opens them.
 */
class NetworkAlertBanner : MapBanner() {

    @Inject
    lateinit var disruptionsRepository: DisruptionsRepository

    override fun bind(activity: ExploreActivity, container: ViewGroup) {
        // Must run before the flow is read below, since disruptionsRepository is lateinit and
        // would throw if still unset.
        exploreComponent(activity).inject(this)
        val banner = IncludeDisruptionAlertBinding.inflate(activity.layoutInflater, container, true)
        // Hidden until the first emission says there are alerts.
        banner.root.isVisible = false
        disruptionsRepository.getNetworkDisruptionFlow()
            .flowWithLifecycle(activity.lifecycle)
            .onEach { result ->
                val alerts = (result as? DisruptionsRepository.Result.Success)?.disruptions.orEmpty()
                // Any result other than Success counts as no alerts, so such a result hides the
                // strip.
                banner.root.isVisible = alerts.isNotEmpty()
                // The count is both the plural quantity and the format argument, so 3 alerts pick
                // the plural form for 3 and show 3.
                banner.alertDetailsText.text = plu(R.plurals.disruption_updates, alerts.size, alerts.size)
                // Replaced on every emission so a tap passes the latest alerts. With no
                // DisruptionsUiModule registered, or no intent built, the tap does nothing.
                banner.root.setOnClickListener {
                    framework().uiModules().filterIsInstance<DisruptionsUiModule>().firstOrNull()
                        ?.createViewDisruptionIntentForDisruptionAlert(it.context, alerts)?.launch(it.context)
                }
            }
            .launchIn(activity.lifecycleScope)
    }
}
