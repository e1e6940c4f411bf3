package com.fensanix.features.terms.api.preference

import android.content.Context

/**
 * The version of the terms the user accepted on this device.
 */
class TermsPreference(context: Context) {

    private val preferences = context.getSharedPreferences("com.fensanix.features.terms", Context.MODE_PRIVATE)

    var acceptedVersion: String?
        get() = preferences.getString(KEY_ACCEPTED, null)
        set(value) = preferences.edit().putString(KEY_ACCEPTED, value).apply()

    private companion object {
        const val KEY_ACCEPTED = "accepted_version"
    }
}
