package com.fensanix.api.features.network.disruptions

import com.fensanix.api.features.common.DateRange

/**
 * A disruption as a JSON:API resource; times are its active periods.
 */
data class JDisruption(
    val id: String? = null,
    val times: List<DateRange> = emptyList()
)
