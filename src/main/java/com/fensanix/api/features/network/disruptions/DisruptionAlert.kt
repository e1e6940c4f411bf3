/*
 * Describes one disruption alert decoded by Moshi's generated adapter. Every field has a default,
 * so a partial JSON object still decodes. _embedded and _links map to the HAL parts, and each
 * active period is a DateRange whose ends may be missing.
 */
package com.fensanix.api.features.network.disruptions

import com.fensanix.api.features.common.DateRange
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisruptionAlert(
    val id: String = "",
    val header: String = "",
    val description: String = "",
    val activePeriods: ArrayList<DateRange> = ArrayList(),
    val cause: String = "",
    val effect: String = "",
    val resolved: Boolean = false,
    @Json(name = "_embedded") val embeds: DisruptionAlertEmbeds = DisruptionAlertEmbeds(),
    @Json(name = "_links") val links: DisruptionAlertLinks = DisruptionAlertLinks()
)
