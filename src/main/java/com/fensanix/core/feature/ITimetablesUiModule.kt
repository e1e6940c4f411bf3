/*
 * Abstract UI module that builds the timetable Intent from an href and an optional line id.
 */
package com.fensanix.core.feature

import android.content.Context
import android.content.Intent
import com.fensanix.framework.di.UiModule

abstract class ITimetablesUiModule(context: Context): UiModule(context) {

    /**
     * Intent extra keys that callers and implementations must both use.
     */
    companion object {
        const val EXTRA_SERVICE = "service.id"
        const val EXTRA_HREF = "extra.href"
    }

    abstract fun createTimetableIntent(context: Context,
                                       href: String,
                                       lineId: String? = null): Intent
}
