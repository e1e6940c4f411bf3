package com.fensanix.features.favourites.api

import com.fensanix.features.disruptions.api.FeatureTracker

/**
 * The favourites screens' analytics: their travel-updates prompt logs the same events as the
 * disruptions list's.
 */
object Tracker {
    var tracker = FeatureTracker()
}
