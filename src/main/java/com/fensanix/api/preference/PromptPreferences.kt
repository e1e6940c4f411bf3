package com.fensanix.api.preference

import android.content.Context
import androidx.core.content.edit

/**
 * Counts the user's actions that the app's prompts wait for.
 */
class PromptPreferences(context: Context) {

    private val preferences = context.getSharedPreferences("prompt_preferences", Context.MODE_PRIVATE)

    /** How many times a stop has been opened on the map. */
    val stopsTapped: Int
        get() = preferences.getInt(STOPS_TAPPED, 0)

    fun stopTapped() = preferences.edit { putInt(STOPS_TAPPED, stopsTapped + 1) }

    private companion object {
        const val STOPS_TAPPED = "stops_tapped"
    }
}
