/*
 * Makes DepartureBoardActivity the entry of the departures feature and builds intents for one
 * stop. createDepartureBoardIntent adds the stop href to the module's root intent under
 * EXTRA_STOP_HREF, and DepartureViewModel's factory reads the same key back.
 */
package com.fensanix.features.departureboard.di

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.fensanix.features.departureboard.ui.activity.DepartureBoardActivity
import com.fensanix.framework.di.UiModule
import javax.inject.Inject

/**
 * The departure board of a stop.
 */
class DeparturesUiModule @Inject constructor(context: Context) : UiModule(context) {

    override val entryClass: Class<out AppCompatActivity> = DepartureBoardActivity::class.java

    fun createDepartureBoardIntent(context: Context, stopHref: String): Intent =
        createRootIntent(context).putExtra(EXTRA_STOP_HREF, stopHref)

    companion object {
        const val EXTRA_STOP_HREF = "extra.stop_href"
    }
}
