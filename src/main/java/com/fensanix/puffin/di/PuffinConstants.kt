package com.fensanix.puffin.di

import android.location.Location

/**
 * Hooks the application sets for the ticketing features.
 */
object PuffinConstants {
    /**
     * Shows the user the way to a named place (e.g. the travel shop a verification needs).
     */
    var directUserToLocation: (String, Location?) -> Unit = { _, _ -> }
}
