/*
 * The stops a getStops response embeds; empty when none came.
 */
package com.fensanix.api.features.network.stops

data class StopsApiEmbeds(
    val stops: ArrayList<Stop> = ArrayList()
)
