package com.fensanix.core.data

/**
 * Set by the app from the config's tokens: the OAuth client the sign-in names.
 */
object UserConstants {
    var clientId: String = ""
}
