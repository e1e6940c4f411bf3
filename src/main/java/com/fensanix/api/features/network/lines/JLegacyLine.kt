package com.fensanix.api.features.network.lines

import com.fensanix.api.features.common.Colours
import com.fensanix.api.features.network.TransportMode
import jsonapi.Links

/**
 * A line as a JSON:API resource, e.g. the lines a network change names.
 */
data class JLegacyLine(
    val id: String? = null,
    val title: String = "",
    val mode: TransportMode = TransportMode.Unknown,
    val colors: Colours = Colours(),
    val links: Links? = null
)
