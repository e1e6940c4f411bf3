package com.fensanix.api.features.favourites

import com.fensanix.api.features.common.Link
import com.fensanix.api.features.network.journeyplanner.SavedJourney

/**
 * The favourites kept with the user's account.
 */
data class UserFavourites(
    val lines: List<Link> = emptyList(),
    val stops: List<Link> = emptyList(),
    val journeys: List<SavedJourney> = emptyList()
)
