/*
 * Stores the Stripe publish key and account id in the injected SharedPreferences, reading and
 * writing each value directly on every property access.
 */
package com.fensanix.core.data.preferences

import android.content.SharedPreferences
import com.fensanix.framework.di.DefaultPrefs
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class StripePreferences @Inject constructor(
    @DefaultPrefs val preferences: SharedPreferences
) {
    /**
     * An unset key reads as an empty string, never null.
     */
    open var publishKey: String
        get() = preferences.getString(KEY_STRIPE, "") ?: ""
        set(value) {
            preferences.edit().putString(KEY_STRIPE, value).apply()
        }

    open var account: String?
        get() = preferences.getString(KEY_ACCOUNT, null)
        set(value) {
            // Storing null removes the entry, so the getter returns null again.
            preferences.edit().putString(KEY_ACCOUNT, value).apply()
        }

    companion object {
        private const val KEY_STRIPE = "stripe.token"
        private const val KEY_ACCOUNT = "stripe.account"
    }
}
