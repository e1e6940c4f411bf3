/*
 * Holds a single process-wide FeatureTracker that any code may reassign.
 */
package com.fensanix.features.explore.api

object Tracker {
    var tracker = FeatureTracker()
}
