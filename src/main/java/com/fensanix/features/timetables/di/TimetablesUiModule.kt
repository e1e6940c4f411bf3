package com.fensanix.features.timetables.di

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.fensanix.core.feature.ITimetablesUiModule
import com.fensanix.features.timetables.ui.activity.TimetableActivity

/**
 * A line's timetable screen, opened with the timetable's href (and the line shown first).
 */
class TimetablesUiModule(context: Context) : ITimetablesUiModule(context) {

    override val entryClass: Class<out AppCompatActivity> = TimetableActivity::class.java

    override fun createTimetableIntent(context: Context, href: String, lineId: String?): Intent =
        createRootIntent(context).putExtra(EXTRA_HREF, href).putExtra(EXTRA_SERVICE, lineId)
}
