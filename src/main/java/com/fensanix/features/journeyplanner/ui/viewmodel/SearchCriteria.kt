/*
 * Bundles origin, destination, an optional result point and the trip settings.
 */
package com.fensanix.features.journeyplanner.ui.viewmodel

data class SearchCriteria(
    val origin: JourneyPoint? = null,
    val destination: JourneyPoint? = null,
    val result: JourneyPoint? = null,
    val settings: JourneySettings = JourneySettings()
)
