package com.fensanix.api.preference

import android.content.Context

/**
 * Where the heartbeat's state is kept between starts.
 */
class HeartbeatPreferences(context: Context)
