package com.fensanix.events.di

import android.location.Location

/**
 * Set by the application: what the what's-on rows do to take the user to a place (its name and
 * location).
 */
object EventsConstants {
    var directUserToLocation: (String, Location?) -> Unit = { _, _ -> }
}
