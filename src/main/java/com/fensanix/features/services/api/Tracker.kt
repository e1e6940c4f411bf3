package com.fensanix.features.services.api

import com.fensanix.features.disruptions.api.FeatureTracker

/**
 * The services screens' analytics: their alert banner logs the disruptions feature's events.
 */
object Tracker {
    var tracker = FeatureTracker()
}
