package com.fensanix.api.features.network.services

import com.fensanix.api.features.common.Colours
import com.fensanix.api.features.network.TransportMode
import com.fensanix.api.features.network.disruptions.JDisruption
import com.fensanix.api.features.network.lines.JNetworkChange
import jsonapi.Links

/**
 * A line as the services list shows it (JSON:API resource), with its network changes and active
 * disruptions; links.self is the line's href, links.timetable its timetable's.
 */
data class JServiceListItem(
    val id: String? = null,
    val longName: String = "",
    val description: String = "",
    val details: String? = null,
    val operator: String? = null,
    val colors: Colours = Colours(),
    val networkChanges: List<JNetworkChange> = emptyList(),
    val disruptions: List<JDisruption> = emptyList(),
    val mode: TransportMode = TransportMode.Unknown,
    val links: Links? = null
) {
    val name: String
        get() = longName
}
