/*
 * Holds the alerts embedded in the disruptions list response, empty by default.
 */
package com.fensanix.api.features.network.disruptions

data class DisruptionsApiResponseEmbeds(
    val alerts: ArrayList<DisruptionAlert> = ArrayList()
)
