package com.fensanix.api.features.user.account

/**
 * The signed-in user's account: [roles] lists the user's roles (e.g. "ROLE_PASSENGER"), and
 * [tester] marks an account that gets the testers' variant of the app.
 */
data class Account(
    val username: String = "",
    val roles: String? = null,
    val tester: Boolean = false
)
