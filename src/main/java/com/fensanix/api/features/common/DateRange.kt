package com.fensanix.api.features.common

/**
 * A period as two ISO-8601 date-times; either end may be missing (e.g. a disruption with no known
 * end).
 */
data class DateRange(
    val start: String? = null,
    val end: String? = null
)
