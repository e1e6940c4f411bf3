package com.fensanix.api.features.network.disruptions

import com.fensanix.api.features.common.DateRange
import jsonapi.Links

/**
 * A disruption as a JSON:API resource, as a service list item carries it.
 */
data class JDisruption(
    val id: String? = null,
    val header: String? = null,
    val description: String? = null,
    val activePeriods: List<DateRange> = emptyList(),
    val links: Links? = null
) {
    /**
     * The active periods, under the name the filters read.
     */
    val times: List<DateRange>
        get() = activePeriods
}
