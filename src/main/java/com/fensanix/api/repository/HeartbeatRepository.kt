package com.fensanix.api.repository

import com.fensanix.api.preference.HeartbeatPreferences
import com.fensanix.config.api.ConfigRepository
import kotlinx.coroutines.CoroutineScope

/**
 * The ticketing heartbeat (the check that the device may show live tickets), run on the app-wide
 * scope. Its state is shown at the end of the user's ticket list.
 */
class HeartbeatRepository(
    private val preferences: HeartbeatPreferences,
    private val config: ConfigRepository,
    private val scope: CoroutineScope
) {
    sealed class HeartbeatState {
        /** No heartbeat row is shown. */
        data object Hidden : HeartbeatState()
    }
}
