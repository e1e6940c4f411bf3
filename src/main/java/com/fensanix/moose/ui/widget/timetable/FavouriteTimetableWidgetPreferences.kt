package com.fensanix.moose.ui.widget.timetable

import android.content.Context
import javax.inject.Inject

/**
 * The favourite-timetable widgets' settings.
 */
class FavouriteTimetableWidgetPreferences @Inject constructor(private val context: Context)
