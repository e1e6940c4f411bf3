/*
 * Persists the journey planner's minimise-walking flag and walking speed in the injected
 * SharedPreferences. Each property reads the stored value on every get and writes it through on
 * every set, so reads never come from the backing field.
 */
package com.fensanix.features.journeyplanner.api.preference

import android.content.SharedPreferences
import androidx.core.content.edit
import com.fensanix.core.data.di.JourneyPlannerPrefs
import com.fensanix.features.journeyplanner.ui.fragment.WalkingOptionsDialogFragment
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Store journey planner specific preferences
 */
@Singleton
class JourneyPlannerPreference @Inject constructor(
    @JourneyPlannerPrefs val preferences: SharedPreferences
) {

    var minimiseWalking: Boolean = false
        get() = preferences.getBoolean(PREF_MINIMISE_WALKING, false)
        set(value) {
            field = value
            preferences.edit {
                putBoolean(PREF_MINIMISE_WALKING, value)
            }
        }

    var walkingSpeed: WalkingOptionsDialogFragment.WalkingSpeedOption = WalkingOptionsDialogFragment.WalkingSpeedOption.Medium
        get() {
            // Speed is stored by enum position, so reordering WalkingSpeedOption remaps saved
            // values. With nothing stored, Medium's position is used.
            return WalkingOptionsDialogFragment.WalkingSpeedOption.values()[preferences.getInt(
                WALKING_SPEED, WalkingOptionsDialogFragment.WalkingSpeedOption.Medium.ordinal)]
        }
        set(value) {
            field = value
            preferences.edit {
                putInt(WALKING_SPEED, value.ordinal)
            }
        }

    fun clear() {
        // Removes every key in this preferences file, not only the two above.
        preferences.edit { clear() }
    }

    companion object {
        private const val PREF_MINIMISE_WALKING = "minimise_walking"
        private const val WALKING_SPEED = "walking_speed"
    }

}
