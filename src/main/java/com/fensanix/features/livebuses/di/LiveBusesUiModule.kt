/*
 * Builds the intents that open LiveBusesActivity, carrying the stop to show and, optionally, a
 * vehicles href as extras.
 */
package com.fensanix.features.livebuses.di

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.fensanix.features.livebuses.ui.activity.LiveBusesActivity
import com.fensanix.framework.di.UiModule
import javax.inject.Inject

/**
 * The live buses around a stop, or the destinations served from it.
 */
class LiveBusesUiModule @Inject constructor(context: Context) : UiModule(context) {

    override val entryClass: Class<out AppCompatActivity> = LiveBusesActivity::class.java

    /**
     * A null vehiclesStopHref is still put, so the extra reads back as null, which
     * LiveBusesViewModel treats as having no vehicles href.
     */
    fun createRootIntent(context: Context, stopHref: String, vehiclesStopHref: String?): Intent =
        createRootIntent(context).putExtra(EXTRA_STOP_HREF, stopHref).putExtra(EXTRA_VEHICLES_HREF, vehiclesStopHref)

    companion object {
        const val EXTRA_STOP_HREF = "extra.stop_href"
        const val EXTRA_VEHICLES_HREF = "extra.vehicles_href"
    }
}
