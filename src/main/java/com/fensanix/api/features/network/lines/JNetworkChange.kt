package com.fensanix.api.features.network.lines

import jsonapi.Links

/**
 * A planned change to the network (JSON:API resource): the lines it affects, from its effective
 * date ("2025-04-06"), and its own link.
 */
data class JNetworkChange(
    val id: String? = null,
    val title: String = "",
    val effectiveDate: String = "",
    val line: List<JLegacyLine> = emptyList(),
    val links: Links? = null
)
