/*
 * Reads and writes the user as four keys of one SharedPreferences file; the stored token alone
 * decides whether a user exists.
 */
package com.fensanix.core.data.preferences

import android.content.SharedPreferences
import com.fensanix.core.data.repository.UserRepository

/**
 * The signed-in user's OAuth access token, kept with the user it was issued to.
 */
open class OAuthTokenPreference(val preferences: SharedPreferences) {

    open val accessToken: String?
        get() = preferences.getString(KEY_ACCESS_TOKEN, null)

    /**
     * The user signed in, or null; assigning null forgets the token.
     */
    open var user: UserRepository.User?
        get() = accessToken?.let {
            // The username falls back to empty and the tester flag to false, so a stored token
            // with no other keys still yields a user.
            UserRepository.User(
                username = preferences.getString(KEY_USERNAME, null) ?: "",
                accessToken = it,
                roles = preferences.getString(KEY_ROLES, null),
                isTester = preferences.getBoolean(KEY_TESTER, false)
            )
        }
        set(value) {
            // clear() removes every key in the file, not only these four, so setting a user
            // replaces the whole file and null leaves it empty.
            val editor = preferences.edit().clear()
            if (value != null) {
                editor.putString(KEY_ACCESS_TOKEN, value.accessToken)
                    .putString(KEY_USERNAME, value.username)
                    .putString(KEY_ROLES, value.roles)
                    .putBoolean(KEY_TESTER, value.isTester)
            }
            editor.apply()
        }

    companion object {
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_USERNAME = "username"
        private const val KEY_ROLES = "roles"
        private const val KEY_TESTER = "tester"
    }
}
