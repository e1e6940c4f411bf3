package com.fensanix.moose.ui.widget.savedjourney

import android.content.Context
import javax.inject.Inject

/**
 * The saved-journey widgets' settings.
 */
class SavedJourneyWidgetPreferences @Inject constructor(private val context: Context)
