/*
 * The stop visits a response embeds; empty when none came.
 */
package com.fensanix.api.features.network.stops

data class StopVisitsApiEmbeds(
    val visits: ArrayList<StopVisit> = ArrayList()
)
