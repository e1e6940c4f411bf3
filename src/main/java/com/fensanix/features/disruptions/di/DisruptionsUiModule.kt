/*
 * Registers the disruptions feature with the framework by giving its entry activity, its
 * navigation-drawer item and its deep-link handling. It also builds the intents that open either
 * the disruption list or the detail of one disruption. Every view builder funnels into
 * createViewDisruptionIntent, which picks the screen from how many ids it gets. The companion keys
 * name the extras these intents carry.
 */
package com.fensanix.features.disruptions.di

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.fensanix.api.features.network.disruptions.DisruptionAlert
import com.fensanix.api.features.network.disruptions.JDisruption
import com.fensanix.core.data.util.filterActive
import com.fensanix.features.disruptions.ui.activity.DisruptionDetailActivity
import com.fensanix.features.disruptions.ui.activity.DisruptionsActivity
import com.fensanix.framework.di.UiModule
import com.fensanix.framework.ui.navigationdrawer.model.FeatureMenuItem
import com.fensanix.framework.ui.navigationdrawer.model.MenuItem
import com.fensanix.moose.R
import javax.inject.Inject

class DisruptionsUiModule @Inject constructor(context: Context) :
    UiModule(context) {

    override val entryClass: Class<out AppCompatActivity> = DisruptionsActivity::class.java

    override fun navigationItem(): MenuItem = FeatureMenuItem(
        order = 30,
        id = R.id.menu_disruptions,
        title = R.string.disruptions_title,
        icon = R.drawable.ic_nav_planned_disruptions,
        activity = entryClass
    )

    fun createDisruptionsIntent(context: Context) = Intent(context, entryClass)

    /**
     * filterActive drops inactive disruptions, and mapNotNull skips those with a null id, so the
     * final count can be lower than the input count.
     */
    fun createViewDisruptionIntentForJDisruption(context: Context, disruptions: List<JDisruption>) =
        createViewDisruptionIntent(context, disruptions.filterActive().mapNotNull { it.id })

    fun createViewDisruptionIntentForDisruptionAlert(context: Context, disruptions: List<DisruptionAlert>) =
        createViewDisruptionIntent(context, disruptions.filterActive().map { it.id })

    /**
     * Exactly one id opens DisruptionDetailActivity with that id. Zero or several ids open the
     * list activity with the ids as an extra, so an empty list still gives the list screen, with
     * an empty extra.
     */
    fun createViewDisruptionIntent(context: Context, ids: List<String>): Intent {
        // This intent is built before the branch but is returned only on the list path.
        val intent = createDisruptionsIntent(context)

        if (ids.size == 1) {
            val detailIntent = Intent(context, DisruptionDetailActivity::class.java)
            detailIntent.putExtra(EXTRA_DISRUPTION, ids.first())
            return detailIntent
        } else {
            // The ids are copied into an ArrayList so they match a type that Intent extras accept.
            intent.putExtra(EXTRA_DISRUPTIONS, ArrayList(ids))
        }

        return intent
    }

    /**
     * Returns null for any path that is not under one of the two prefixes below.
     */
    override fun handleDeepLink(context: Context, uri: Uri): Intent? {
        val path = uri.path ?: ""
        if (path.startsWith("/disruptions")) {
            // For /disruptions/abc the second segment, abc, is the id. A bare /disruptions gives
            // the list.
            val disruptionId = uri.pathSegments.getOrNull(1) ?: return createDisruptionsIntent(context)
            return createViewDisruptionIntent(context, listOf(disruptionId))
        } else if (path.startsWith("/app/view-service-update/")) {
            // For /app/view-service-update/abc the id is the third segment. If nothing follows the
            // prefix, the third segment is missing and the list opens.
            val disruptionId = uri.pathSegments.getOrNull(2) ?: return createDisruptionsIntent(context)
            return createViewDisruptionIntent(context, listOf(disruptionId))
        }
        return null
    }

    companion object {
        const val EXTRA_DATE = "date"
        const val EXTRA_DISRUPTION = "extra_disruption"
        const val EXTRA_DISRUPTIONS = "disruptions"
    }
}
