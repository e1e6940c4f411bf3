package com.fensanix.features.coverage.di

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.fensanix.features.tickets.ui.activity.TicketingActivity
import com.fensanix.framework.di.UiModule

/**
 * Where tickets are valid. Its map screen is not part of this build, so its root is ticketing.
 */
class CoverageUiModule(context: Context) : UiModule(context) {

    override val entryClass: Class<out AppCompatActivity> = TicketingActivity::class.java

    /**
     * The coverage at the href.
     */
    fun createRootIntent(context: Context, href: String): Intent = createRootIntent(context).putExtra(EXTRA_HREF, href)

    companion object {
        const val EXTRA_HREF = "href"
    }
}
